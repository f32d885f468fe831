/*
 * Hosts the loan and repayment record tabs. A pager adapter built from two titled fragment
 * classes, BorrowFragment and RepayFragment, backs the view pager. The tab strip is attached to
 * the pager so that tab taps and swipes stay in step.
 */
package com.brisaren.chaoka.ui.record;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.brisaren.chaoka.R;
import com.brisaren.chaoka.base.BaseActivity;
import com.brisaren.chaoka.ui.record.borrow.BorrowFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

public class BorrowRecordActivity extends BaseActivity {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tab)
    SmartTabLayout tab;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_borrow_record;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Tab order follows the order of the add calls: index 0 is the loan record and index 1 the
        // repayment record.
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(), FragmentPagerItems.with(mContext)
                .add("借款记录", BorrowFragment.class)
                .add("还款记录", RepayFragment.class)
                .create());
        viewPager.setAdapter(adapter);
        // Must be called after the pager has its adapter, because the tab layout builds its tabs
        // from that adapter.
        tab.setViewPager(viewPager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
