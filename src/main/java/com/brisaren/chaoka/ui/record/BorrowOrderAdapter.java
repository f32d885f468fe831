/*
 * Renders loan order rows using item_order: title, order number, loan time, total, and a status
 * description coloured by its view code. The icon font is loaded once per adapter and applied to
 * the arrow view, which is hidden only for code 6. A tip appears when the capital flag is "true"
 * and the order type is "2".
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
 * 借款订单适配器
 */
public class BorrowOrderAdapter extends BaseQuickAdapter<OrderListResponse.DataBean.OrderLoanMoneyListBean, BaseViewHolder> {

    private Context mContext;
    /**
     * Loaded from assets once in the constructor and reused for every row instead of on each bind.
     */
    private Typeface iconfont;

    public BorrowOrderAdapter(Context context, List<OrderListResponse.DataBean.OrderLoanMoneyListBean> data) {
        super(R.layout.item_order, data);
        mContext = context;
        iconfont = Typeface.createFromAsset(context.getAssets(), "iconfont/iconfont.ttf");
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListResponse.DataBean.OrderLoanMoneyListBean item) {
        helper.setText(R.id.title, "订单总额(元)");
        helper.setText(R.id.order_id, item.getOrderNo());
        helper.setText(R.id.time, item.getToLoadMoneyTime());
        helper.setText(R.id.total, item.getOrderSumAmount());
        helper.setText(R.id.status, item.getViewDto().getViewDesc());
        helper.setTypeface(R.id.next, iconfont);

        // Codes 1, 4 and 8 share one colour; 2 and 5 another; 3 and 10 use the main colour; 6 and
        // 9 are grey; 7 is light blue. Any other code leaves the status colour unchanged, so a
        // recycled row keeps whatever colour its previous item set.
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
            case 9:
                helper.setTextColor(R.id.status, mContext.getResources().getColor(R.color.font_999999));
                break;
            case 7:
                helper.setTextColor(R.id.status, mContext.getResources().getColor(R.color.light_blue));
                break;
        }

        // Only code 6 hides the arrow; every other code shows it.
        if (viewCode == 6) {
            helper.getView(R.id.next).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.next).setVisibility(View.VISIBLE);
        }

        TextView txt_tip = helper.getView(R.id.tv_tip);
        String orderTyep = item.getOrderTyep();
        // When the flag is null, the tip's visibility is left unchanged and keeps whatever the
        // layout or a previously bound item set. For example, flag "true" with type "2" shows the
        // tip, while flag "true" with type "1" hides it.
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
