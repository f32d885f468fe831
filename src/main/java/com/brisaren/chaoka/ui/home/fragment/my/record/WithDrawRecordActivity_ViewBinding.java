/*
 * Connects WithDrawRecordActivity's list and empty view to its fields and clears them on unbind.
 * The recyclerView field is bound to the view with id list.
 */
package com.brisaren.chaoka.ui.home.fragment.my.record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisaren.chaoka.R;

public class WithDrawRecordActivity_ViewBinding implements Unbinder {
  private WithDrawRecordActivity target;

  @UiThread
  public WithDrawRecordActivity_ViewBinding(WithDrawRecordActivity target) {
    // Uses the decor view as the root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithDrawRecordActivity_ViewBinding(WithDrawRecordActivity target, View source) {
    this.target = target;

    // Throws when the id is absent or the view is not a RecyclerView; the quoted name appears in
    // that message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithDrawRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target makes any later unbind fail the check above.
    this.target = null;

    target.recyclerView = null;
    target.emptyLayout = null;
  }
}
