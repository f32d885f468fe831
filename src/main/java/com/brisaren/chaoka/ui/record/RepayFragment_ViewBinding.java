/*
 * Only the (target, source) constructor exists, so the caller must pass the fragment's root view.
 * unbind drops the two references so the views can be freed.
 */
package com.brisaren.chaoka.ui.record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisaren.chaoka.R;

/**
 * Binds RepayFragment's list and empty view by id. If either view is missing, construction throws.
 */
public class RepayFragment_ViewBinding implements Unbinder {
  private RepayFragment target;

  @UiThread
  public RepayFragment_ViewBinding(RepayFragment target, View source) {
    this.target = target;

    target.repayList = Utils.findRequiredViewAsType(source, R.id.repay_list, "field 'repayList'", RecyclerView.class);
    // The empty view must be a RelativeLayout, or this throws.
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepayFragment target = this.target;
    // The check trips on a second unbind, because target is cleared just after it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.repayList = null;
    // After this, the fragment must not touch these fields until it is bound again.
    target.emptyLayout = null;
  }
}
