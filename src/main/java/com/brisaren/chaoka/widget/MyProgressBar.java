/*
 * All constructors end in the three-argument one, and the shorter ones supply the horizontal
 * progress bar style, so a bar inflated from a layout is horizontal by default with maximum 100.
 */
package com.brisaren.chaoka.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Horizontal progress bar of the update dialog; progress runs from 0 to 100.
 */
public class MyProgressBar extends ProgressBar {

    public MyProgressBar(Context context) {
        this(context, null);
    }

    public MyProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public MyProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMax(100);
    }
}
