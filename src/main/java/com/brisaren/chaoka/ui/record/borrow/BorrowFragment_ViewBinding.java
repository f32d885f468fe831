/*
 * Only the (target, source) constructor exists, so the caller passes the fragment's root view.
 * unbind drops both references so the views can be freed.
 */
package com.brisaren.chaoka.ui.record.borrow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisaren.chaoka.R;

/**
 * Binds BorrowFragment's list and empty view by id. If either view is missing, construction throws.
 */
public class BorrowFragment_ViewBinding implements Unbinder {
  private BorrowFragment target;

  @UiThread
  public BorrowFragment_ViewBinding(BorrowFragment target, View source) {
    this.target = target;

    target.borrowList = Utils.findRequiredViewAsType(source, R.id.borrow_list, "field 'borrowList'", RecyclerView.class);
    // The empty view must be a RelativeLayout, or this throws.
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BorrowFragment target = this.target;
    // A second unbind trips this check, because target is cleared right after it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.borrowList = null;
    // The fragment must not use these fields again until it is rebound.
    target.emptyLayout = null;
  }
}
