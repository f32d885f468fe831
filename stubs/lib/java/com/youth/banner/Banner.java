/*
 * Stand-in for youth banner 1.x (com.youth.banner.Banner): not served by any registry reachable
 * here (its later lines are built on androidx). A FrameLayout holding a support ViewPager with one
 * ImageView page per image, drawn by the ImageLoader; it moves to the next page every delay time
 * while auto-play runs, and reports page taps. Only the members the app calls.
 */
package com.youth.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {

    private final ViewPager viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Object> images = new ArrayList<>();
    private ImageLoader imageLoader;
    private OnBannerListener listener;
    private int delayTime = 2000;
    private boolean playing;

    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            int count = images.size();
            if (playing && count > 1) {
                // From the last page this jumps back to page 0 with a plain setCurrentItem, so the
                // pager slides back across every page; the library pads its pages so that it loops
                // forward instead.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count);
                handler.postDelayed(this, delayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        // Only the pager is added, so no page indicator is drawn, unlike the library's banner,
        // which shows a circle indicator by default.
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Banner setImages(List<?> imageUrls) {
        images.clear();
        if (imageUrls != null) {
            images.addAll(imageUrls);
        }
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    public Banner setBannerAnimation(Transformer transformer) {
        viewPager.setPageTransformer(true, transformer);
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    /**
     * Builds the pages from the images set so far, shows the first one and starts auto-play.
     */
    public Banner start() {
        viewPager.setAdapter(new BannerPagerAdapter(new ArrayList<>(images)));
        startAutoPlay();
        return this;
    }

    public void startAutoPlay() {
        playing = true;
        handler.removeCallbacks(nextPage);
        handler.postDelayed(nextPage, delayTime);
    }

    public void stopAutoPlay() {
        playing = false;
        handler.removeCallbacks(nextPage);
    }

    private class BannerPagerAdapter extends PagerAdapter {

        private final List<Object> pages;

        BannerPagerAdapter(List<Object> pages) {
            this.pages = pages;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = imageLoader.createImageView(getContext());
            imageLoader.displayImage(getContext(), pages.get(position), imageView);
            imageView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.OnBannerClick(position);
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
