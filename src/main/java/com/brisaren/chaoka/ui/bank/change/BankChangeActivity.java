/*
 * An empty bank-card change screen: it supplies only its layout resource to the base activity, and
 * its view setup, data loading and creation hooks add nothing.
 */
package com.brisaren.chaoka.ui.bank.change;

import android.os.Bundle;

import com.brisaren.chaoka.R;
import com.brisaren.chaoka.base.BaseActivity;

public class BankChangeActivity extends BaseActivity {
    @Override
    protected int initLayoutId() {
        return R.layout.activity_bank_change;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
