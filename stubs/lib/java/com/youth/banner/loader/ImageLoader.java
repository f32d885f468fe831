/*
 * Stand-in for youth banner 1.x (com.youth.banner.loader.ImageLoader): not served by any registry
 * reachable here. Banner asks it for one ImageView per page and for the picture to show in it.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    /**
     * The view a page shows its picture in.
     */
    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
