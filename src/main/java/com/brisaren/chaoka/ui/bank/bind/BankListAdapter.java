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
 * Cells of the supported-bank grid (item_bank_list): each bank's logo and short name.
 */
public class BankListAdapter extends RecyclerView.Adapter<BankListAdapter.ViewHolder> {
    private Context mContext;
    private List<BankInfoDtoResponse.BankInfoDto> data;

    public BankListAdapter(Context context, List<BankInfoDtoResponse.BankInfoDto> data) {
        this.mContext = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_bank_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.name.setText(data.get(position).getShortName());
        Glide.with(mContext).load(data.get(position).getLogoUrl()).into(holder.logo);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        ImageView logo;

        ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.bank_name);
            logo = (ImageView) itemView.findViewById(R.id.bank_logo);
        }
    }
}
