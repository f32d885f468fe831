package com.brisaren.chaoka.ui.bank.bind;

import android.content.Context;

import com.brisaren.chaoka.R;
import com.brisaren.chaoka.entity.BankInfoDtoResponse;

import java.util.List;

/**
 * Cells of the supported-bank grid (item_bank_list): each bank's logo and short name, bound as the
 * bank-type sheet binds its rows.
 */
public class BankListAdapter extends BankTypeAdapter {

    public BankListAdapter(Context context, List<BankInfoDtoResponse.BankInfoDto> data) {
        super(context, data);
    }

    @Override
    protected int itemLayoutId() {
        return R.layout.item_bank_list;
    }
}
