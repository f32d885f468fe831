/*
 * Looks up each view of the bank-card display layout by id, stores it in the activity's annotated
 * fields, and sends clicks on both change-card buttons to the activity's click method. The
 * constructor has to run after the layout is inflated, because every lookup is required and fails
 * when its id is absent. unbind undoes all of this: it nulls the fields, removes the two listeners
 * and clears the target, so a second unbind is rejected.
 */
package com.brisaren.chaoka.ui.bank.display;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisaren.chaoka.R;

public class BankCardDisplayActivity_ViewBinding implements Unbinder {
  private BankCardDisplayActivity target;

  /**
   * Kept so that unbind can remove the listener from the same view it was set on. The target's
   * field is nulled first, so that field can't be used for this.
   */
  private View p2pChangeCardView;

  private View capitalChangeCardView;

  @UiThread
  public BankCardDisplayActivity_ViewBinding(BankCardDisplayActivity target) {
    // When only the activity is given, the whole window's decor view is used as the root for the
    // id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardDisplayActivity_ViewBinding(final BankCardDisplayActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredViewAsType throws an IllegalStateException that names the field
    // when the id is missing or the view has another type. The string passed in is only used in
    // that message.
    target.bankLayout = Utils.findRequiredViewAsType(source, R.id.bank_layout, "field 'bankLayout'", LinearLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", RelativeLayout.class);
    target.p2pLogo = Utils.findRequiredViewAsType(source, R.id.p2p_logo, "field 'p2pLogo'", ImageView.class);
    target.p2pName = Utils.findRequiredViewAsType(source, R.id.p2p_name, "field 'p2pName'", TextView.class);
    // For a view with both a field and a click method, the lookup and the cast are done in two
    // steps, so the plain View can also get the listener.
    view = Utils.findRequiredView(source, R.id.p2p_change_card, "field 'p2pChangeCard' and method 'click'");
    target.p2pChangeCard = Utils.castView(view, R.id.p2p_change_card, "field 'p2pChangeCard'", ImageView.class);
    p2pChangeCardView = view;
    // Butter Knife's DebouncingOnClickListener ignores a second click that comes before the first
    // has been handled, so a quick double tap opens the bind screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.p2pNum = Utils.findRequiredViewAsType(source, R.id.p2p_num, "field 'p2pNum'", TextView.class);
    target.capitalLogo = Utils.findRequiredViewAsType(source, R.id.capital_logo, "field 'capitalLogo'", ImageView.class);
    target.capitalName = Utils.findRequiredViewAsType(source, R.id.capital_name, "field 'capitalName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.capital_change_card, "field 'capitalChangeCard' and method 'click'");
    target.capitalChangeCard = Utils.castView(view, R.id.capital_change_card, "field 'capitalChangeCard'", ImageView.class);
    capitalChangeCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.capitalNum = Utils.findRequiredViewAsType(source, R.id.capital_num, "field 'capitalNum'", TextView.class);
    target.p2pLayout = Utils.findRequiredViewAsType(source, R.id.p2p_layout, "field 'p2pLayout'", LinearLayout.class);
    target.capitalLayout = Utils.findRequiredViewAsType(source, R.id.capital_layout, "field 'capitalLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardDisplayActivity target = this.target;
    // Clearing the target first makes a second call fail here, before it can reach the view
    // fields, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bankLayout = null;
    target.emptyLayout = null;
    target.p2pLogo = null;
    target.p2pName = null;
    target.p2pChangeCard = null;
    target.p2pNum = null;
    target.capitalLogo = null;
    target.capitalName = null;
    target.capitalChangeCard = null;
    target.capitalNum = null;
    target.p2pLayout = null;
    target.capitalLayout = null;

    // Removing the listener lets go of the anonymous listener, which holds the activity.
    p2pChangeCardView.setOnClickListener(null);
    p2pChangeCardView = null;
    capitalChangeCardView.setOnClickListener(null);
    capitalChangeCardView = null;
  }
}
