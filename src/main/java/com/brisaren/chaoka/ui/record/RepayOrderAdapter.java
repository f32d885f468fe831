/*
 * Renders repayment rows in the same item_order layout as the loan adapter. It puts the amount
 * plus "元" in the title, the time in the total slot, hides the view and top sections, and colours
 * the status by view code. The tip follows the same capital-flag and order-type rule as the loan
 * rows.
 */
package com.brisaren.chaoka.ui.record;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisaren.chaoka.R;
import com.brisaren.chaoka.entity.OrderListResponse;

import java.util.List;

/**
 * 还款记录适配器
 */
public class RepayOrderAdapter extends BaseQuickAdapter<OrderListResponse.DataBean.OrderRepaymentListBean, BaseViewHolder> {

    private Typeface iconfont;

    /**
     * The context is used only to load the font; colours come from the mContext inherited from
     * BaseQuickAdapter.
     */
    public RepayOrderAdapter(Context context, List<OrderListResponse.DataBean.OrderRepaymentListBean> data) {
        super(R.layout.item_order, data);
        iconfont = Typeface.createFromAsset(context.getAssets(), "iconfont/iconfont.ttf");
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListResponse.DataBean.OrderRepaymentListBean item) {
        // Values are shifted against the layout's ids: the title shows the amount and the total
        // slot shows the time.
        helper.setText(R.id.title, item.getOrderSumAmount() + "元");
        helper.setText(R.id.total, item.getToLoadMoneyTime());
        helper.setText(R.id.status, item.getViewDto().getViewDesc());
        helper.setTypeface(R.id.next, iconfont);
        helper.getView(R.id.view).setVisibility(View.GONE);
        helper.getView(R.id.top).setVisibility(View.GONE);
        // Unlike the loan adapter, code 7 is grey here along with 6 and 9, and the arrow is never
        // hidden. Unlisted codes keep the previous colour.
        int viewCode = item.getViewDto().getViewCode();
        switch (viewCode) {
            case 1:
            case 4:
            case 8:
                helper.setTextColor(R.id.status, mContext.getResources().getColor(R.color.font_ff4340));
                break;
            case 2:
            case 5:
                helper.setTextColor(R.id.status, mContext.getResources().getColor(R.color.font_16d690));
                break;
            case 3:
            case 10:
                helper.setTextColor(R.id.status, mContext.getResources().getColor(R.color.mainColor));
                break;
            case 6:
            case 7:
            case 9:
                helper.setTextColor(R.id.status, mContext.getResources().getColor(R.color.font_999999));
                break;
        }
        TextView txt_tip = helper.getView(R.id.tv_tip);
        String orderTyep = item.getOrderTyep();
        // A null flag leaves the tip as the layout or a previously bound row set it.
        if (item.getCaptilFlag() != null) {
            if ("true".equals(item.getCaptilFlag()) && "2".equals(orderTyep)) {
                txt_tip.setVisibility(View.VISIBLE);
            } else {
                txt_tip.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        super.onViewRecycled(holder);
    }
}
