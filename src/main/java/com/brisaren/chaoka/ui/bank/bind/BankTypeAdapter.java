/*
 * Feeds a RecyclerView from a list of bank entries, held by reference rather than copied. Each row
 * is inflated from the layout that itemLayoutId returns, so a subclass can swap the layout while
 * binding stays the same. The click listener may be set at any time, because it is read only when
 * a row is tapped.
 */
package com.brisaren.chaoka.ui.bank.bind;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brisaren.chaoka.R;
import com.brisaren.chaoka.entity.BankInfoDtoResponse;

import java.util.List;

/**
 * Rows of the bank-type sheet (item_bank_type): each bank's logo and short name; a tap reports
 * the row's position in the list handed in.
 */
public class BankTypeAdapter extends RecyclerView.Adapter<BankTypeAdapter.ViewHolder> {
    private Context mContext;
    private List<BankInfoDtoResponse.BankInfoDto> data;
    private OnItemClickListener onItemClickListener;

    public BankTypeAdapter(Context context, List<BankInfoDtoResponse.BankInfoDto> data) {
        this.mContext = context;
        this.data = data;
    }

    /**
     * Subclasses override this to use another row layout. That layout still needs bank_name and
     * bank_logo views, or binding hits a null view.
     */
    protected int itemLayoutId() {
        return R.layout.item_bank_type;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(itemLayoutId(), parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.name.setText(data.get(position).getShortName());
        // Glide loads the logo from its URL into the row's ImageView, which RecyclerView reuses.
        Glide.with(mContext).load(data.get(position).getLogoUrl()).into(holder.logo);
        holder.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                // The position is read at tap time rather than captured at bind time, so it stays
                // right after items move. It is NO_POSITION (-1) while a row is being removed.
                onItemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows as zero rows instead of throwing.
        return data == null ? 0 : data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        ImageView logo;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.bank_name);
            logo = itemView.findViewById(R.id.bank_logo);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
