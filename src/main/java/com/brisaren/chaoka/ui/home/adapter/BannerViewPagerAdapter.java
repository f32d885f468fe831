/*
 * Pager adapter that shows a fixed list of banner ImageViews, one page per view. The view object
 * itself serves as each page's key.
 */
package com.brisaren.chaoka.ui.home.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public class BannerViewPagerAdapter extends PagerAdapter {
    private List<ImageView> images;
    private ViewPager viewPager;

    public BannerViewPagerAdapter(List<ImageView> images, ViewPager viewPager) {
        this.images = images;
        this.viewPager = viewPager;
    }

    @Override
    public int getCount() {
        return images.size();
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // getCount equals the list size, so position is always below it and the modulo leaves it
        // unchanged; for example, with 3 images, position 2 gives index 2.
        container.addView(images.get(position % images.size()));

        // Returns the same view that was added, which lets isViewFromObject match it by identity.
        return images.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        viewPager.removeView(images.get(position % images.size()));
    }


    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }


}
