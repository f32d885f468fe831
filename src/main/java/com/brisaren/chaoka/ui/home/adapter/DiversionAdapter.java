/*
 * Binds promotional product entries into item_diversion rows, showing name, introduction text and
 * a logo image loaded by Glide.
 */
package com.brisaren.chaoka.ui.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisaren.chaoka.R;
import com.brisaren.chaoka.entity.DiversionResponse;

import java.util.List;

public class DiversionAdapter extends BaseQuickAdapter<DiversionResponse.DataBean.AdvertisingPositionsBean.TrailDiversionsBeanX, BaseViewHolder> {
    /**
     * Kept only for Glide.with when the logo is loaded.
     */
    private Context mContext;

    public DiversionAdapter(List<DiversionResponse.DataBean.AdvertisingPositionsBean.TrailDiversionsBeanX> data, Context mContext) {
        // The base adapter inflates this layout for each row and then calls convert with that
        // row's entry.
        super(R.layout.item_diversion, data);
        this.mContext=mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, DiversionResponse.DataBean.AdvertisingPositionsBean.TrailDiversionsBeanX item) {
        helper.setText(R.id.name,item.getProductName());
        helper.setText(R.id.introduce,item.getProductIntroduction());
        ImageView head=helper.getView(R.id.head_img);

        // Glide loads the logo URL asynchronously into the recycled row's image view, so a reused
        // row gets the new item's image.
        Glide.with(mContext).load(item.getLogoUrl()).into(head);
    }
}
