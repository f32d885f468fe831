/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize.media.UMImage): not served by any registry
 * reachable here. Holds the picture (a URL or a Bitmap) and its thumbnail; it sends nothing.
 */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {

    /** The picture as given: a URL String or a Bitmap. */
    public final Object source;
    public UMImage thumb;

    public UMImage(Context context, String imageUrl) {
        this.source = imageUrl;
    }

    public UMImage(Context context, Bitmap bitmap) {
        this.source = bitmap;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
