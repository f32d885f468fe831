/*
 * A ViewPager whose swiping is off until setScroll(true) turns it on, and whose single-argument
 * setCurrentItem jumps to a page without the scroll animation.
 */
package com.brisaren.chaoka.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CustomViewPager extends ViewPager {
    /**
     * Off by default, so a new pager ignores swipes.
     */
    private boolean isScroll = false;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScroll(boolean scroll) {

        isScroll = scroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // When scrolling is off, both touch methods return false, so the pager neither steals
        // touches from its pages nor consumes its own; children still get their events.
        if (isScroll) {
            return super.onTouchEvent(event);
        } else {
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {

        if (isScroll) {
            return super.onInterceptTouchEvent(event);


        } else {
            return false;
        }
    }

    /**
     * 默认不带动画的page切换
     *
     * @param item
     */
    @Override
    public void setCurrentItem(int item) {
        // Forwards with smoothScroll false, so callers always get an instant jump.
        setCurrentItem(item, false);
    }
}
