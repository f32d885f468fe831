/*
 * Connects FetchMoneyActivity's views to its fields and routes five clickable views to its click
 * method. The constructor finds each required view under the given root, stores it in the
 * activity's field, and installs a debouncing listener that calls click; unbind undoes this by
 * nulling those fields and detaching the listeners, and may run only once.
 */
package com.brisaren.chaoka.ui.fetch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisaren.chaoka.R;

public class FetchMoneyActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null target marks the bindings as already released.
   */
  private FetchMoneyActivity target;

  /**
   * Clicked views kept only so unbind can remove their listeners.
   */
  private View view2131296368;
  private View view2131296301;
  private View view2131297112;
  private View view2131296467;
  private View view2131297086;

  @UiThread
  public FetchMoneyActivity_ViewBinding(FetchMoneyActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set; a
    // required id that is missing throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FetchMoneyActivity_ViewBinding(final FetchMoneyActivity target, View source) {
    this.target = target;

    View view;
    target.editAmount = Utils.findRequiredViewAsType(source, R.id.edit_amount, "field 'editAmount'", EditText.class);
    target.useTime = Utils.findRequiredViewAsType(source, R.id.use_time, "field 'useTime'", TextView.class);
    target.next1 = Utils.findRequiredViewAsType(source, R.id.next1, "field 'next1'", TextView.class);
    target.howUse = Utils.findRequiredViewAsType(source, R.id.how_use, "field 'howUse'", TextView.class);
    target.next2 = Utils.findRequiredViewAsType(source, R.id.next2, "field 'next2'", TextView.class);
    // commit is both a bound field and a click target, so the view is looked up once, cast into
    // the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'click'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", Button.class);
    view2131296368 = view;
    // Debouncing drops a second click posted before the first has been handled, so a quick double
    // tap on commit reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tip_layout, "field 'tipLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.use_layout, "method 'click'");
    view2131297112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.how_layout, "method 'click'");
    view2131296467 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_perfect, "method 'click'");
    view2131297086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_layout, "method 'click'");
    view2131296301 = view;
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
    FetchMoneyActivity target = this.target;
    // target is cleared right after this check, so a second unbind throws instead of nulling
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editAmount = null;
    target.useTime = null;
    target.next1 = null;
    target.howUse = null;
    target.next2 = null;
    target.commit = null;
    target.tipLayout = null;

    // Detaching the listeners drops their references to the activity before the view references
    // are released.
    view2131296368.setOnClickListener(null);
    view2131296368 = null;
    view2131297112.setOnClickListener(null);
    view2131297112 = null;
    view2131296467.setOnClickListener(null);
    view2131296467 = null;
    view2131297086.setOnClickListener(null);
    view2131297086 = null;
    view2131296301.setOnClickListener(null);
    view2131296301 = null;
  }
}
