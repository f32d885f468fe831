/*
 * Binds the six TextViews of QuoteActivity by id and routes clicks on the upload button and the
 * withdrawal link to its click method. Views are looked up in the activity's decor view unless
 * another source view is passed in. A missing id or a view of the wrong type fails during the
 * lookup. unbind reverses the binding once, clearing the fields and listeners, and throws if it is
 * called again.
 */
package com.brisaren.chaoka.ui.quote;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisaren.chaoka.R;

public class QuoteActivity_ViewBinding implements Unbinder {
  private QuoteActivity target;

  /**
   * Keeps the btn_txt view so that unbind can remove its listener.
   */
  private View view2131296333;

  /**
   * Keeps the fetch view so that unbind can remove its listener.
   */
  private View view2131296429;

  @UiThread
  public QuoteActivity_ViewBinding(QuoteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuoteActivity_ViewBinding(final QuoteActivity target, View source) {
    this.target = target;

    View view;
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.quoteTxt = Utils.findRequiredViewAsType(source, R.id.quote_txt, "field 'quoteTxt'", TextView.class);
    // Fetched as a plain View so the same reference can be cast for the field, kept for unbind,
    // and given the click listener.
    view = Utils.findRequiredView(source, R.id.btn_txt, "field 'btnTxt' and method 'click'");
    target.btnTxt = Utils.castView(view, R.id.btn_txt, "field 'btnTxt'", TextView.class);
    view2131296333 = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession before
    // forwarding to target.click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.statusTxt = Utils.findRequiredViewAsType(source, R.id.status_txt, "field 'statusTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fetch, "field 'fetch' and method 'click'");
    target.fetch = Utils.castView(view, R.id.fetch, "field 'fetch'", TextView.class);
    view2131296429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.txt_warning = Utils.findRequiredViewAsType(source, R.id.txt_warning, "field 'txt_warning'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuoteActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.total = null;
    target.quoteTxt = null;
    target.btnTxt = null;
    target.statusTxt = null;
    target.fetch = null;
    target.txt_warning = null;

    // The listeners are removed before the references are dropped, so the views no longer point
    // back to the activity through the anonymous listeners.
    view2131296333.setOnClickListener(null);
    view2131296333 = null;
    view2131296429.setOnClickListener(null);
    view2131296429 = null;
  }
}
