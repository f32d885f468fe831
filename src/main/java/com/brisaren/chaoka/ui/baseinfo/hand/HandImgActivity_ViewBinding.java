/*
 * Connects HandImgActivity's annotated fields and its click handler to the views of its layout,
 * and disconnects them on unbind. The constructor finds each required view by id, casts it into
 * the matching field, and routes clicks on front_close, front_img, commit and retry to
 * target.click. It keeps those four views so that unbind can remove their listeners. unbind nulls
 * the fields and listeners and may run only once.
 */
package com.brisaren.chaoka.ui.baseinfo.hand;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisaren.chaoka.R;

public class HandImgActivity_ViewBinding implements Unbinder {
    private HandImgActivity target;

    private View frontCloseView;
    private View frontImgView;
    private View commitView;
    private View retryView;

    @UiThread
    public HandImgActivity_ViewBinding(HandImgActivity target) {
        // Uses the window's decor view as the root, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HandImgActivity_ViewBinding(final HandImgActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing, and the description string names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.front_close, "field 'frontClose' and method 'click'");
        target.frontClose = Utils.castView(view, R.id.front_close, "field 'frontClose'", TextView.class);
        frontCloseView = view;
        // DebouncingOnClickListener drops a click that follows another too closely, so a double
        // tap cannot start the same action twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.noticeIcon = Utils.findRequiredViewAsType(source, R.id.notice_icon, "field 'noticeIcon'", TextView.class);
        view = Utils.findRequiredView(source, R.id.front_img, "field 'frontImg' and method 'click'");
        target.frontImg = Utils.castView(view, R.id.front_img, "field 'frontImg'", ImageView.class);
        frontImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.frontTxt = Utils.findRequiredViewAsType(source, R.id.front_txt, "field 'frontTxt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'click'");
        target.commit = Utils.castView(view, R.id.commit, "field 'commit'", Button.class);
        commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // Retry has no field in the activity, so only its view is kept, for unbind.
        view = Utils.findRequiredView(source, R.id.retry, "method 'click'");
        retryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HandImgActivity target = this.target;
        // A second unbind fails here because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.frontClose = null;
        target.noticeIcon = null;
        target.frontImg = null;
        target.frontTxt = null;
        target.commit = null;

        frontCloseView.setOnClickListener(null);
        frontCloseView = null;
        frontImgView.setOnClickListener(null);
        frontImgView = null;
        commitView.setOnClickListener(null);
        commitView = null;
        retryView.setOnClickListener(null);
        retryView = null;
    }
}
