/*
 * A title bar that inflates its layout, shows the ttb_title attribute as the title (empty when
 * absent), finishes the hosting Activity when the back area is tapped, and draws a background with
 * a gray bottom line. Every constructor runs the same init, so the layout exists whichever one is
 * used.
 */
package com.brisaren.chaoka.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brisaren.chaoka.R;

public class TopTitleBar extends RelativeLayout {

    private TextView tv_title;

    private ViewGroup rightContainer;

    public TopTitleBar(Context context) {
        super(context);
        init(null, 0);
    }

    public TopTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public TopTitleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }


    private void init(AttributeSet attrs, int defStyle) {
        // 53 is a raw pixel height, not dp, so the bar's physical height depends on screen
        // density.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 53));
        LayoutInflater.from(getContext()).inflate(R.layout.ui_top_title, this, true);

        // defStyle is passed as the default style attribute, and no default style resource is
        // given.
        TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.TopTitleBar, defStyle, 0
        );
        String titleText = a.getString(R.styleable.TopTitleBar_ttb_title);
        a.recycle();

        // 初始化控件
        tv_title = findViewById(R.id.tv_title);
        View backLayout = findViewById(R.id.back_layout);

        // 初始设置属性
        tv_title.setText(titleText == null ? "" : titleText);
        backLayout.setOnClickListener(mDefaultOnclickListener);
        rightContainer = findViewById(R.id.right_container);
        setBackgroundResource(R.drawable.shape_gray_bottom_line_bg);
    }

    public void setTitle(String title) {
        tv_title.setText(title);
    }

    /**
     * Returns the text on screen, so it reflects setTitle calls as well as the attribute.
     */
    public String getTitle() {
        return tv_title.getText().toString();
    }

    /**
     * Assumes the view's context is an Activity; any other context makes the cast throw.
     */
    private OnClickListener mDefaultOnclickListener = v -> {
        ((Activity) getContext()).finish();
    };
}
