/*
 * Lists picker options from a list of GlobalParams.Education entries, showing each entry's
 * getValue() in one row. The list is held by reference. A tap hands back a position into that same
 * list, and the listener is read only at tap time.
 */
package com.brisaren.chaoka.ui.baseinfo.person;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brisaren.chaoka.R;
import com.brisaren.chaoka.base.GlobalParams;

import java.util.List;

/**
 * Rows of a bottom-sheet picker: one item_person_info row per option, showing its value. A tap
 * reports the row's position.
 */
public class PersonInfoAdapter extends RecyclerView.Adapter<PersonInfoAdapter.ViewHolder> {
    private Context mContext;
    private List<GlobalParams.Education> data;
    private OnItemClickListener onItemClickListener;

    public PersonInfoAdapter(Context context, List<GlobalParams.Education> data) {
        this.mContext = context;
        this.data = data;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_person_info, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.value.setText(data.get(position).getValue());
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The position is read when the row is tapped, so it follows moves. It can be
                // NO_POSITION (-1) while the row is being removed.
                onItemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows rather than an exception.
        return data == null ? 0 : data.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView value;

        ViewHolder(View itemView) {
            super(itemView);
            // item_person_info must contain item_value, or binding fails on a null view.
            value = itemView.findViewById(R.id.item_value);
        }
    }
}
