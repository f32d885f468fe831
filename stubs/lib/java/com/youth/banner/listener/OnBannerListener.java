/*
 * Stand-in for youth banner 1.x (com.youth.banner.listener.OnBannerListener): not served by any
 * registry reachable here (its later lines are built on androidx). Told which page was tapped.
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    /**
     * @param position 0-based index into the list given to Banner.setImages
     */
    void OnBannerClick(int position);
}
