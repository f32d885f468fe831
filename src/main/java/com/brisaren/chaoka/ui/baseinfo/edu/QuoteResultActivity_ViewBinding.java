/*
 * Butter Knife binding for the result screen: it finds the back view in the window's decor view
 * and routes its clicks to click(View) through a debouncing listener. Only the listener is bound,
 * not a field, so unbind just detaches it. A second unbind throws IllegalStateException because
 * the first one sets target to null.
 */
package com.brisaren.chaoka.ui.baseinfo.edu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisaren.chaoka.R;

public class QuoteResultActivity_ViewBinding implements Unbinder {
  private QuoteResultActivity target;

  private View backView;

  @UiThread
  public QuoteResultActivity_ViewBinding(QuoteResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuoteResultActivity_ViewBinding(final QuoteResultActivity target, View source) {
    this.target = target;

    View view;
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
    QuoteResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    backView.setOnClickListener(null);
    backView = null;
  }
}
