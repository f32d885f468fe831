/*
 * Binds news items into item_zixun rows with a title, a date string and a picture that Glide loads
 * from a URL.
 */
package com.brisaren.chaoka.ui.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisaren.chaoka.R;
import com.brisaren.chaoka.entity.HomeInitResponse;

import java.util.List;

public class ZixunAdapter extends BaseQuickAdapter<HomeInitResponse.DataBean.NewsBean, BaseViewHolder> {
/**
 * Supplies the context for Glide.with in convert.
 */
private Context mContext;
    public ZixunAdapter(List<HomeInitResponse.DataBean.NewsBean> data, Context mContext) {
        super(R.layout.item_zixun, data);
        this.mContext=mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeInitResponse.DataBean.NewsBean item) {
        helper.setText(R.id.title,item.getTitle());
        helper.setText(R.id.time,item.getNowDate());
        ImageView imageView=helper.getView(R.id.img);
        // The load is asynchronous, and the target view belongs to the row being bound.
        Glide.with(mContext).load(item.getAppPicUrl()).into(imageView);
    }

    /**
     * Delegates straight to the base class and adds nothing, so recycling behaves as it does in
     * BaseQuickAdapter.
     */
    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        super.onViewRecycled(holder);


    }
}
