/*
 * Wires the activity's annotated fields and click handler to views found in a root view, then
 * undoes that wiring on unbind. Five TextView fields and the commit Button are looked up by id.
 * Four views (commit, bank type row, bank list row, back row) get debouncing listeners that all
 * forward to the single click(View) method, which switches on the view id. unbind clears the
 * fields and listeners and can run only once.
 */
package com.brisaren.chaoka.ui.bank.bind;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisaren.chaoka.R;

public class BankBindActivity_ViewBinding implements Unbinder {
  private BankBindActivity target;
  private View view1;
  private View view2;
  private View view3;
  private View view4;

  @UiThread
  public BankBindActivity_ViewBinding(BankBindActivity target) {
    // Uses the window's decor view as the root, so every id must be present in the activity's
    // inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankBindActivity_ViewBinding(BankBindActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.uname = Utils.findRequiredViewAsType(source, R.id.username, "field 'uname'", TextView.class);
    target.bank_num = Utils.findRequiredViewAsType(source, R.id.bank_num, "field 'bank_num'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.bank_type = Utils.findRequiredViewAsType(source, R.id.bank_type, "field 'bank_type'", TextView.class);
    // The commit view is found once and used both as the field and as a click source.
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'click'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", Button.class);
    view1 = view;
    // Butter Knife's DebouncingOnClickListener ignores a second click that arrives before the
    // first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view2 = Utils.findRequiredView(source, R.id.bank_type_layout, "method 'click'");
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view3 = Utils.findRequiredView(source, R.id.ll_bank_all, "method 'click'");
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view4 = Utils.findRequiredView(source, R.id.back_layout, "method 'click'");
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BankBindActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.uname = null;
    target.bank_num = null;
    target.phone = null;
    target.bank_type = null;
    target.commit = null;

    // Listeners are removed so the views no longer call back into the released activity.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
  }
}
