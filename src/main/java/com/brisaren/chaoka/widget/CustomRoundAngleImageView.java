/*
 * Clips the image to a rounded rectangle with 12-pixel corners before the normal image drawing
 * runs. onLayout stores the view's size, and onDraw builds the corner path from it on each draw.
 * Below API 18 the view switches to a software layer so the clip is applied.
 */
package com.brisaren.chaoka.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;

/**
 * 自定义圆角图片
 */

public class CustomRoundAngleImageView extends AppCompatImageView {
    //圆角大小
    private static final float ROUND_ANGLE = 12.0f;

    /**
     * The constructors chain, so init can run up to three times; it only sets the layer type, so
     * repeating it changes nothing.
     */
    public CustomRoundAngleImageView(Context context) {
        this(context, null);
        init(context, null);
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init(context, attrs);
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }


    private void init(Context context, AttributeSet attrs) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // 实现圆角画必须实现的代码
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        width = getWidth();
        height = getHeight();
    }

    /**
     * Pixel size from the last layout; both are 0 before the first layout, so onDraw then skips
     * the clip.
     */
    float width, height;


    @Override
    protected void onDraw(Canvas canvas) {
        // Views smaller than a corner are drawn unclipped: the width must be at least 12 and the
        // height above 12.
        if (width >= ROUND_ANGLE && height > ROUND_ANGLE) {
            Path path = new Path();
            // For a 100×50 view the path runs along the top from (12,0) to (88,0), curves through
            // control point (100,0) to (100,12), and goes around the same way at each corner.
            path.moveTo(ROUND_ANGLE, 0);
            path.lineTo(width - ROUND_ANGLE, 0);
            path.quadTo(width, 0, width, ROUND_ANGLE);
            path.lineTo(width, height - ROUND_ANGLE);
            path.quadTo(width, height, width - ROUND_ANGLE, height);
            path.lineTo(ROUND_ANGLE, height);
            path.quadTo(0, height, 0, height - ROUND_ANGLE);
            path.lineTo(0, ROUND_ANGLE);
            path.quadTo(0, 0, ROUND_ANGLE, 0);
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }
}
