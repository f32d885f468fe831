/*
 * A Butter Knife-style list adapter that binds order loan-money items to the bank-card item layout
 * through BaseQuickAdapter. convert does nothing, so each row shows the layout as it was inflated.
 * The icon font is read from the app assets once per adapter, when the adapter is constructed.
 */
package com.brisaren.chaoka.ui.bank.display;

import android.content.Context;
import android.graphics.Typeface;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisaren.chaoka.R;
import com.brisaren.chaoka.entity.OrderListResponse;

import java.util.List;

public class BankCardDisplayAdapter extends BaseQuickAdapter<OrderListResponse.DataBean.OrderLoanMoneyListBean, BaseViewHolder> {
    private Context mContext;
    private Typeface iconfont;

    public BankCardDisplayAdapter(Context context, List<OrderListResponse.DataBean.OrderLoanMoneyListBean> data) {
        super(R.layout.item_bank_card_display, data);
        this.mContext = context;
        // The font file is read once for the whole adapter, not once per row.
        // Typeface.createFromAsset throws a RuntimeException if the asset path is not found.
        iconfont = Typeface.createFromAsset(context.getAssets(), "iconfont/iconfont.ttf");
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListResponse.DataBean.OrderLoanMoneyListBean item) {


    }

    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        super.onViewRecycled(holder);
    }

}
