/*
 * Binds WithdrawActivity's annotated views and click handler the way ButterKnife does. The
 * constructor finds each view in the source tree, casts it, stores it on the activity, and routes
 * clicks on four views to target.click. unbind reverses all of it and can succeed only once.
 */
package com.brisaren.chaoka.ui.home.fragment.my.withdraw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisaren.chaoka.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
  private WithdrawActivity target;

  /**
   * The four click views are kept here only so unbind can take their listeners off again.
   */
  private View view2131296672;

  private View view2131296663;

  private View view2131296368;

  private View view2131296301;

  @UiThread
  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    // Binding against the window's decor view covers the whole content of the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // change breaks binding right away instead of later.
    target.bankLogo = Utils.findRequiredViewAsType(source, R.id.bank_logo, "field 'bankLogo'", ImageView.class);
    target.bankName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bankName'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.next1 = Utils.findRequiredViewAsType(source, R.id.next1, "field 'next1'", TextView.class);
    target.txt = Utils.findRequiredViewAsType(source, R.id.txt, "field 'txt'", TextView.class);
    // right_txt and reset are both fields and click targets, so each is found once, cast for the
    // field and then given the listener.
    view = Utils.findRequiredView(source, R.id.right_txt, "field 'rightTxt' and method 'click'");
    target.rightTxt = Utils.castView(view, R.id.right_txt, "field 'rightTxt'", TextView.class);
    view2131296672 = view;
    // DebouncingOnClickListener drops clicks that follow too quickly, so one tap cannot fire click
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset, "field 'reset' and method 'click'");
    target.reset = Utils.castView(view, R.id.reset, "field 'reset'", LinearLayout.class);
    view2131296663 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tip_layout, "field 'tipLayout'", LinearLayout.class);
    // commit and back_layout have no field; they are looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.commit, "method 'click'");
    view2131296368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_layout, "method 'click'");
    view2131296301 = view;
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
    WithdrawActivity target = this.target;
    // A second unbind fails because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bankLogo = null;
    target.bankName = null;
    target.amount = null;
    target.next1 = null;
    target.txt = null;
    target.rightTxt = null;
    target.reset = null;
    target.tipLayout = null;

    // Removing the listeners breaks the views' references to the anonymous classes that hold
    // target.
    view2131296672.setOnClickListener(null);
    view2131296672 = null;
    view2131296663.setOnClickListener(null);
    view2131296663 = null;
    view2131296368.setOnClickListener(null);
    view2131296368 = null;
    view2131296301.setOnClickListener(null);
    view2131296301 = null;
  }
}
