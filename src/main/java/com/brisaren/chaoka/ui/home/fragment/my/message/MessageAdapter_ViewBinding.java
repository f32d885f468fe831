/*
 * ButterKnife's binder for MessageAdapter sets detailLayout from a source view and clears it again
 * in unbind.
 */
package com.brisaren.chaoka.ui.home.fragment.my.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisaren.chaoka.R;

public class MessageAdapter_ViewBinding implements Unbinder {
  private MessageAdapter target;

  @UiThread
  public MessageAdapter_ViewBinding(MessageAdapter target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view with that id is missing or has another type.
    target.detailLayout = Utils.findRequiredViewAsType(source, R.id.detail_layout, "field 'detailLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageAdapter target = this.target;
    // A second unbind call throws, because target is nulled after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailLayout = null;
  }
}
