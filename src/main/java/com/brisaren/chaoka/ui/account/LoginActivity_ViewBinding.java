/*
 * Wires LoginActivity's fields and click handler to the layout. The constructor looks up each
 * required view in the source view and casts it into the matching field. For the four clickable
 * views, it installs a DebouncingOnClickListener that forwards to target.click. unbind reverses
 * this by nulling the fields and removing the listeners, and a second call throws because target
 * is already null.
 */
package com.brisaren.chaoka.ui.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisaren.chaoka.R;

public class LoginActivity_ViewBinding implements Unbinder {

  private LoginActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners even after the target's
   * fields are nulled.
   */
  private View codeBtnClickView;
  private View imgClickView;
  private View commitClickView;
  private View registerProtoClickView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phoneNum, "field 'phoneNum'", EditText.class);
    target.edtImg = Utils.findRequiredViewAsType(source, R.id.edt_img, "field 'edtImg'", EditText.class);
    View view;
    // One lookup serves both the field and the click listener; the description string names both
    // so that a failed lookup reports which binding it was.
    view = Utils.findRequiredView(source, R.id.code_btn, "field 'codeBtn' and method 'click'");
    target.codeBtn = Utils.castView(view, R.id.code_btn, "field 'codeBtn'", TextView.class);
    codeBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.line = Utils.findRequiredView(source, R.id.divider_line, "field 'line'");
    target.imgLayout = Utils.findRequiredViewAsType(source, R.id.img_layout, "field 'imgLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'click'");
    target.img = Utils.castView(view, R.id.img, "field 'img'", ImageView.class);
    imgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'click'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", Button.class);
    commitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    // register_proto only gets a click handler; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.register_proto, "method 'click'");
    registerProtoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Guards against a repeated unbind, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneNum = null;
    target.edtImg = null;
    target.codeBtn = null;
    target.line = null;
    target.imgLayout = null;
    target.img = null;
    target.commit = null;
    target.editCode = null;

    codeBtnClickView.setOnClickListener(null);
    codeBtnClickView = null;
    imgClickView.setOnClickListener(null);
    imgClickView = null;
    commitClickView.setOnClickListener(null);
    commitClickView = null;
    registerProtoClickView.setOnClickListener(null);
    registerProtoClickView = null;
  }
}
