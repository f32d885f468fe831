/*
 * Binds PersonalCreditActivity by assigning its amount TextView and sending clicks on back to its
 * click method through a debouncing listener. Both are looked up under the given root, which is
 * the window decor view by default. unbind reverses both bindings.
 */
package com.brisaren.chaoka.ui.credit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisaren.chaoka.R;

public class PersonalCreditActivity_ViewBinding implements Unbinder {
  private PersonalCreditActivity target;

  private View backView;

  @UiThread
  public PersonalCreditActivity_ViewBinding(PersonalCreditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalCreditActivity_ViewBinding(final PersonalCreditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view is not a TextView.
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'click'");
    backView = view;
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
    // Copied to a local so that this.target can be cleared before the activity's field is set to
    // null.
    PersonalCreditActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.amount = null;

    // Removing the listener stops a late click from reaching the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
