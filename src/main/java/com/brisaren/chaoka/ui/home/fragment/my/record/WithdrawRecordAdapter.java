/*
 * Maps each withdrawal record to a row of item_withdraw_record, filling three text views from the
 * record.
 */
package com.brisaren.chaoka.ui.home.fragment.my.record;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisaren.chaoka.R;
import com.brisaren.chaoka.entity.WithdrawRecordInfoResponse;

import java.util.List;

public class WithdrawRecordAdapter extends BaseQuickAdapter<WithdrawRecordInfoResponse.withdrawRecordVo, BaseViewHolder> {


    public WithdrawRecordAdapter(List<WithdrawRecordInfoResponse.withdrawRecordVo> data) {
        super(R.layout.item_withdraw_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawRecordInfoResponse.withdrawRecordVo item) {
        // The amount goes into the title view and the withdrawal time into the total view, so the
        // view ids do not match the fields.
        helper.setText(R.id.title, item.getAmount());
        helper.setText(R.id.total, item.getWithdrawTime());
        // getStatusDec supplies the status text shown for the row.
        helper.setText(R.id.status, item.getStatusDec());
    }


    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        super.onViewRecycled(holder);

    }
}
