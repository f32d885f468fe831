/*
 * Connects the back view of CalculateActivity to its click method through a debouncing listener,
 * and unbind removes that connection. Views are looked up under the given root, which is the
 * window decor view by default.
 */
package com.brisaren.chaoka.ui.credit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisaren.chaoka.R;

public class CalculateActivity_ViewBinding implements Unbinder {
  private CalculateActivity target;

  private View backView;

  @UiThread
  public CalculateActivity_ViewBinding(CalculateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CalculateActivity_ViewBinding(final CalculateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if R.id.back is absent from the layout; the description names the
    // target method in that error.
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
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
