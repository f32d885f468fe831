/*
 * Stand-in for youth banner 1.x (com.youth.banner.Transformer): not served by any registry
 * reachable here. Only the page animation the app picks, Default, a plain slide.
 */
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public class Transformer implements ViewPager.PageTransformer {

    public static final Transformer Default = new Transformer();

    @Override
    public void transformPage(View page, float position) {
        // The plain slide: pages keep their place, size and opacity.
    }
}
