/*
 * A title bar that inflates its layout, reads the title, canBack, rightImg and rightShow
 * attributes and applies them; tapping the back area finishes the hosting Activity with a slide
 * transition. init runs initView before initAttrs, so initView sees only field defaults, and
 * initData then applies the real attribute values. Only the constructors that take an AttributeSet
 * inflate the layout.
 */
package com.brisaren.chaoka.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brisaren.chaoka.R;

public class MJTitleBar extends RelativeLayout {

    private String titleStr;
    private LinearLayout backLayout,rightLayout;
    private TextView title;
    private boolean canBack;
    private ImageView imgRight;
    private int rightImg;

    private boolean rightShow;



    /**
     * Calls no init, so no layout is inflated and the view fields stay null.
     */
    public MJTitleBar(Context context) {
        super(context);

    }

    public MJTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MJTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);

    }

    /**
     * The order matters: views must exist before initData sets them, and attributes must be read
     * before initData copies them in.
     */
    private void init(Context context, AttributeSet attrs) {
        initView(context);
        initAttrs(context, attrs);
        initData();
    }


    /**
     * 初始化视图
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.title_bar_layout, this, true);
        //初始化控件
        backLayout = findViewById(R.id.back_layout);
        rightLayout=findViewById(R.id.right_layout);
        title = findViewById(R.id.title);
        backLayout.setOnClickListener(mDefaultOnclickListener);
        imgRight = findViewById(R.id.right_img);


        // Runs before initAttrs, so this applies the defaults: null title, resource 0, and both
        // areas hidden.
        title.setText(titleStr);
        imgRight.setImageResource(rightImg);



        rightLayout.setVisibility(rightShow ? View.VISIBLE : View.GONE);
        backLayout.setVisibility(canBack ? View.VISIBLE : View.GONE);
    }

    /**
     * 初始化自定义的属性
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        // Without the attributes, the defaults are: back shown, no right image (0), right area
        // hidden, title null.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MJTitleBar);
        titleStr = typedArray.getString(R.styleable.MJTitleBar_title);
        canBack = typedArray.getBoolean(R.styleable.MJTitleBar_canBack, true);
        rightImg = typedArray.getResourceId(R.styleable.MJTitleBar_rightImg, 0);
        rightShow = typedArray.getBoolean(R.styleable.MJTitleBar_rightShow,false);
        typedArray.recycle();
    }

    /**
     * Overrides the attribute title; it needs the layout inflated by one of the AttributeSet
     * constructors.
     */
    public void setTitle(String title) {

        this.title.setText(title);
    }

    /**
     * 初始化属性的值
     */
    private void initData() {
        title.setText(titleStr);
        imgRight.setImageResource(rightImg);
        // The container initView hid with the default value follows the attribute too.
        rightLayout.setVisibility(rightShow ? View.VISIBLE : View.GONE);
        // The image and its container are toggled together, so rightShow alone decides whether the
        // right icon shows.
        imgRight.setVisibility(rightShow? VISIBLE:GONE);
        backLayout.setVisibility(canBack ? View.VISIBLE : View.GONE);
    }


    /**
     * getContext() must be an Activity; any other context makes the cast throw ClassCastException.
     */
    private OnClickListener mDefaultOnclickListener = v -> {
        //关闭当前页面

        ((Activity) getContext()).finish();
        ((Activity) getContext()).overridePendingTransition(R.anim.not_exit_push_left_in, R.anim.push_right_out);
    };

}
