/*
 * Binds RealInfoActivity's annotated view fields to views found under a source view, and routes
 * clicks on the commit view to target.click. unbind reverses this: it clears every field, removes
 * the click listener and drops the target reference.
 */
package com.brisaren.chaoka.ui.baseinfo.real;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisaren.chaoka.R;

public class RealInfoActivity_ViewBinding implements Unbinder {
  private RealInfoActivity target;

  private View commitView;

  @UiThread
  public RealInfoActivity_ViewBinding(RealInfoActivity target) {
    // Uses the window's decor view as the root to search for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealInfoActivity_ViewBinding(final RealInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has the wrong type, so a layout
    // change shows up when the screen binds.
    target.icon3 = Utils.findRequiredViewAsType(source, R.id.icon3, "field 'icon3'", TextView.class);
    target.icon1 = Utils.findRequiredViewAsType(source, R.id.icon1, "field 'icon1'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.icon2 = Utils.findRequiredViewAsType(source, R.id.icon2, "field 'icon2'", TextView.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", EditText.class);
    // The commit view is both a field and a click source, so it is looked up once and kept in
    // commitView for unbind.
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'click'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", Button.class);
    commitView = view;
    // The debouncing listener suppresses rapid repeated taps, so one burst of taps yields a single
    // click call.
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
    RealInfoActivity target = this.target;
    // A second unbind finds target already null and throws, so bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon3 = null;
    target.icon1 = null;
    target.name = null;
    target.icon2 = null;
    target.card = null;
    target.commit = null;

    // Removing the listener stops the view from calling back into the released activity.
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
