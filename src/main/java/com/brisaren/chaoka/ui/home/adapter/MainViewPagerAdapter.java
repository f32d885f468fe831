/*
 * Gives the pager prebuilt fragments from a list: position n returns list element n.
 */
package com.brisaren.chaoka.ui.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the main screen, one fragment per tab, in list order.
 */
public class MainViewPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> list;

    public MainViewPagerAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the same instance every time, so the list must be in tab order.
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
