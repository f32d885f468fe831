/*
 * Looks up every annotated view of InformationAuthenticationActivity in a root view, stores each
 * one in the activity's field, and routes clicks on the four row layouts to the activity's click
 * method. The four layout views are also kept here, so unbind can detach their listeners after
 * clearing every field. After unbind has run once, this binder can't be used again.
 */
package com.brisaren.chaoka.ui.baseinfo.information;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisaren.chaoka.R;

public class InformationAuthenticationActivity_ViewBinding implements Unbinder {
  private InformationAuthenticationActivity target;

  private View personInfoLayoutView;
  private View operatorLayoutView;
  private View bankLayoutView;
  private View creditLayoutView;

  /**
   * Binds against the activity's decor view, so the activity's layout must already be set when
   * this runs.
   */
  @UiThread
  public InformationAuthenticationActivity_ViewBinding(InformationAuthenticationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformationAuthenticationActivity_ViewBinding(final InformationAuthenticationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with a message naming the field when the id is missing from
    // the layout or the view has another type.
    target.next1 = Utils.findRequiredViewAsType(source, R.id.next1, "field 'next1'", TextView.class);
    target.next2 = Utils.findRequiredViewAsType(source, R.id.next2, "field 'next2'", TextView.class);
    target.next3 = Utils.findRequiredViewAsType(source, R.id.next3, "field 'next3'", TextView.class);
    target.next4 = Utils.findRequiredViewAsType(source, R.id.next4, "field 'next4'", TextView.class);
    target.person = Utils.findRequiredViewAsType(source, R.id.person, "field 'person'", TextView.class);
    target.operatorT = Utils.findRequiredViewAsType(source, R.id.operator, "field 'operatorT'", TextView.class);
    target.bank = Utils.findRequiredViewAsType(source, R.id.bank, "field 'bank'", TextView.class);
    target.creditText = Utils.findRequiredViewAsType(source, R.id.credit_text, "field 'creditText'", TextView.class);
    target.credit = Utils.findRequiredViewAsType(source, R.id.credit, "field 'credit'", TextView.class);
    target.step4 = Utils.findRequiredViewAsType(source, R.id.step4, "field 'step4'", TextView.class);
    // The layouts are found and cast in two steps, because the same view object is also kept for
    // its click listener.
    view = Utils.findRequiredView(source, R.id.personInfoLayout, "field 'personInfoLayout' and method 'click'");
    target.personInfoLayout = Utils.castView(view, R.id.personInfoLayout, "field 'personInfoLayout'", LinearLayout.class);
    personInfoLayoutView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // starts only one screen or request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.operatorLayout, "field 'operatorLayout' and method 'click'");
    target.operatorLayout = Utils.castView(view, R.id.operatorLayout, "field 'operatorLayout'", LinearLayout.class);
    operatorLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bankLayout, "field 'bankLayout' and method 'click'");
    target.bankLayout = Utils.castView(view, R.id.bankLayout, "field 'bankLayout'", LinearLayout.class);
    bankLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.creditLayout, "field 'creditLayout' and method 'click'");
    target.creditLayout = Utils.castView(view, R.id.creditLayout, "field 'creditLayout'", LinearLayout.class);
    creditLayoutView = view;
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
    // A second unbind throws, because target is cleared on the first call.
    InformationAuthenticationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.next1 = null;
    target.next2 = null;
    target.next3 = null;
    target.next4 = null;
    target.person = null;
    target.operatorT = null;
    target.bank = null;
    target.creditText = null;
    target.credit = null;
    target.step4 = null;
    target.personInfoLayout = null;
    target.operatorLayout = null;
    target.bankLayout = null;
    target.creditLayout = null;

    // Removing the listeners releases the anonymous classes, each of which holds the activity.
    personInfoLayoutView.setOnClickListener(null);
    personInfoLayoutView = null;
    operatorLayoutView.setOnClickListener(null);
    operatorLayoutView = null;
    bankLayoutView.setOnClickListener(null);
    bankLayoutView = null;
    creditLayoutView.setOnClickListener(null);
    creditLayoutView = null;
  }
}
