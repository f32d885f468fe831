/*
 * Binds the pager and tab strip of BorrowRecordActivity by id, looking them up in the decor view
 * unless another source view is passed in. unbind clears both fields once and throws if it is
 * called again.
 */
package com.brisaren.chaoka.ui.record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisaren.chaoka.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class BorrowRecordActivity_ViewBinding implements Unbinder {
  private BorrowRecordActivity target;

  @UiThread
  public BorrowRecordActivity_ViewBinding(BorrowRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BorrowRecordActivity_ViewBinding(BorrowRecordActivity target, View source) {
    this.target = target;

    // These lookups are required: a missing id or a view of another type fails here rather than
    // later.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", SmartTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BorrowRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tab = null;
  }
}
