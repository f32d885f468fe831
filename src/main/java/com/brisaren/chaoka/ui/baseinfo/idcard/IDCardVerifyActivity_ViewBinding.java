/*
 * Binds the ID-card screen's views into its fields and routes clicks on five of them to its click
 * method. The constructor looks up each view in the given root, by default the window's decor
 * view, and casts it to the field's type. For clickable views it also keeps the view in its own
 * field, so unbind can detach the listener later. unbind clears every bound field and listener;
 * because it nulls target first, a second call throws IllegalStateException.
 */
package com.brisaren.chaoka.ui.baseinfo.idcard;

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

public class IDCardVerifyActivity_ViewBinding implements Unbinder {
  private IDCardVerifyActivity target;

  private View view2131296442;

  private View view2131296299;

  private View view2131296443;

  private View view2131296297;

  private View view2131296594;

  @UiThread
  public IDCardVerifyActivity_ViewBinding(IDCardVerifyActivity target) {
    // The lookups throw if an id is missing from the root, so the activity's layout must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IDCardVerifyActivity_ViewBinding(final IDCardVerifyActivity target, View source) {
    this.target = target;

    View view;
    // noticeIcon, frontTxt and backTxt are only bound; they get no click handler, so no separate
    // view field is kept for them.
    target.noticeIcon = Utils.findRequiredViewAsType(source, R.id.notice_icon, "field 'noticeIcon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.front_close, "field 'frontClose' and method 'click'");
    target.frontClose = Utils.castView(view, R.id.front_close, "field 'frontClose'", TextView.class);
    // Kept apart from target.frontClose so unbind can still remove the listener after the target
    // fields are nulled.
    view2131296442 = view;
    // The debouncing listener filters rapid repeat taps and passes the rest to click, which tells
    // the views apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_close, "field 'backClose' and method 'click'");
    target.backClose = Utils.castView(view, R.id.back_close, "field 'backClose'", TextView.class);
    view2131296299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.frontTxt = Utils.findRequiredViewAsType(source, R.id.front_txt, "field 'frontTxt'", TextView.class);
    target.backTxt = Utils.findRequiredViewAsType(source, R.id.back_txt, "field 'backTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.front_img, "field 'frontImg' and method 'click'");
    target.frontImg = Utils.castView(view, R.id.front_img, "field 'frontImg'", ImageView.class);
    view2131296443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bac_img, "field 'backImg' and method 'click'");
    target.backImg = Utils.castView(view, R.id.bac_img, "field 'backImg'", ImageView.class);
    view2131296297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'click'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", Button.class);
    view2131296594 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IDCardVerifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noticeIcon = null;
    target.frontClose = null;
    target.backClose = null;
    target.frontTxt = null;
    target.backTxt = null;
    target.frontImg = null;
    target.backImg = null;
    target.next = null;

    view2131296442.setOnClickListener(null);
    view2131296442 = null;
    view2131296299.setOnClickListener(null);
    view2131296299 = null;
    view2131296443.setOnClickListener(null);
    view2131296443 = null;
    view2131296297.setOnClickListener(null);
    view2131296297 = null;
    view2131296594.setOnClickListener(null);
    view2131296594 = null;
  }
}
