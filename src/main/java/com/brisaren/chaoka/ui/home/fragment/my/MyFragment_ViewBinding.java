/*
 * Binds MyFragment's view fields to views looked up by id under a root view, and routes taps from
 * fifteen views to the fragment's single click method. The constructor resolves each view, casts
 * it to the field's type and assigns it to the fragment. Views that carry a listener are also kept
 * in this class's private fields, because five of them have no fragment field. unbind reverses
 * both steps: it nulls the fragment fields and removes every listener. It may run only once per
 * instance.
 */
package com.brisaren.chaoka.ui.home.fragment.my;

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

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it is set to null by unbind, and that null marks the bindings as
   * released.
   */
  private MyFragment target;

  /**
   * Each listener-carrying view is kept here so unbind can remove its listener without going
   * through the fragment.
   */
  private View loginLayoutView;

  private View hintMsgView;

  private View withdrawView;

  private View messageLayout2View;

  private View custodyView;

  /**
   * This view and the others declared below it have no field on the fragment, so this class holds
   * their only reference from the binding.
   */
  private View setLayoutView;

  private View feedbackLayoutView;

  private View bankLayoutView;

  private View recordLayoutView;

  private View messageLayoutView;

  private View goldTipView;

  private View goldContainerView;

  private View inviteView;

  private View serviceView;

  private View helpView;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // A scratch variable reused for each view that needs both a field and a listener, or only a
    // listener.
    View view;
    // Views that only need a field use the combined find-and-cast helper, and no listener is set
    // on them.
    target.back = Utils.findRequiredViewAsType(source, R.id.back_layout, "field 'back'", RelativeLayout.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right_icon, "field 'right'", TextView.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", TextView.class);
    target.next1 = Utils.findRequiredViewAsType(source, R.id.next1, "field 'next1'", TextView.class);
    target.next2 = Utils.findRequiredViewAsType(source, R.id.next2, "field 'next2'", TextView.class);
    target.next3 = Utils.findRequiredViewAsType(source, R.id.next3, "field 'next3'", TextView.class);
    target.next4 = Utils.findRequiredViewAsType(source, R.id.next4, "field 'next4'", TextView.class);
    target.next5 = Utils.findRequiredViewAsType(source, R.id.next5, "field 'next5'", TextView.class);
    target.inviteIcon = Utils.findRequiredViewAsType(source, R.id.invite_icon, "field 'inviteIcon'", TextView.class);
    target.custodyIcon = Utils.findRequiredViewAsType(source, R.id.custody_icon, "field 'custodyIcon'", TextView.class);
    target.serviceIcon = Utils.findRequiredViewAsType(source, R.id.service_icon, "field 'serviceIcon'", TextView.class);
    target.helpIcon = Utils.findRequiredViewAsType(source, R.id.help_icon, "field 'helpIcon'", TextView.class);
    target.kuiIcon = Utils.findRequiredViewAsType(source, R.id.kui_icon, "field 'kuiIcon'", TextView.class);
    target.setIcon = Utils.findRequiredViewAsType(source, R.id.set_icon, "field 'setIcon'", TextView.class);
    target.txt_user = Utils.findRequiredViewAsType(source, R.id.txt_user, "field 'txt_user'", TextView.class);
    // The description names both the field and the method, so a failure message points at either
    // binding.
    view = Utils.findRequiredView(source, R.id.login_layout, "field 'loginLayout' and method 'click'");
    // The cast reuses the view just found, so the same object is both the fragment's field and the
    // listener host kept in loginLayoutView.
    target.loginLayout = Utils.castView(view, R.id.login_layout, "field 'loginLayout'", LinearLayout.class);
    loginLayoutView = view;
    // Butter Knife's DebouncingOnClickListener shares one enabled flag across all its instances.
    // After one tap, taps on any of these fifteen views are ignored until the main thread runs the
    // re-enable task that the tap posted.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same method with the tapped view, which is the only way click
        // can tell the fifteen sources apart.
        target.click(p0);
      }
    });
    target.overdueImg = Utils.findRequiredViewAsType(source, R.id.overdue_icon, "field 'overdueImg'", ImageView.class);
    target.goldLayout = Utils.findRequiredViewAsType(source, R.id.gold_layout, "field 'goldLayout'", LinearLayout.class);
    target.msgIcon = Utils.findRequiredViewAsType(source, R.id.msg_icon, "field 'msgIcon'", ImageView.class);
    target.topLayout1 = Utils.findRequiredViewAsType(source, R.id.top_layout1, "field 'topLayout1'", RelativeLayout.class);
    target.topLayout2 = Utils.findRequiredViewAsType(source, R.id.top_layout2, "field 'topLayout2'", LinearLayout.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.hintMsg, "field 'hintMsg' and method 'click'");
    target.hintMsg = Utils.castView(view, R.id.hintMsg, "field 'hintMsg'", TextView.class);
    hintMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw, "field 'withdraw' and method 'click'");
    target.withdraw = Utils.castView(view, R.id.withdraw, "field 'withdraw'", TextView.class);
    withdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.txtUser2 = Utils.findRequiredViewAsType(source, R.id.txt_user2, "field 'txtUser2'", TextView.class);
    target.loginLayout2 = Utils.findRequiredViewAsType(source, R.id.login_layout2, "field 'loginLayout2'", LinearLayout.class);
    target.msgIcon2 = Utils.findRequiredViewAsType(source, R.id.msg_icon2, "field 'msgIcon2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.message_layout2, "field 'messageLayout2' and method 'click'");
    target.messageLayout2 = Utils.castView(view, R.id.message_layout2, "field 'messageLayout2'", LinearLayout.class);
    messageLayout2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Kept as a plain View; no cast and no listener.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    view = Utils.findRequiredView(source, R.id.custody, "field 'custody' and method 'click'");
    target.custody = Utils.castView(view, R.id.custody, "field 'custody'", RelativeLayout.class);
    custodyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The description mentions only the method, because this view gets no fragment field;
    // setLayoutView is its only reference.
    view = Utils.findRequiredView(source, R.id.set_layout, "method 'click'");
    setLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_layout, "method 'click'");
    feedbackLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bank_layout, "method 'click'");
    bankLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.record_layout, "method 'click'");
    recordLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_layout, "method 'click'");
    messageLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // gold_tip and gold_container are separate click targets, distinct from goldLayout, which is
    // bound without a listener.
    view = Utils.findRequiredView(source, R.id.gold_tip, "method 'click'");
    goldTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gold_container, "method 'click'");
    goldContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite, "method 'click'");
    inviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service, "method 'click'");
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.help, "method 'click'");
    helpView = view;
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
    MyFragment target = this.target;
    // A second call fails here, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so even if a later step throws, the bindings count as
    // released.
    this.target = null;

    // The fragment's fields are nulled so it stops referencing views from this hierarchy once the
    // bindings are released.
    target.back = null;
    target.right = null;
    target.next = null;
    target.next1 = null;
    target.next2 = null;
    target.next3 = null;
    target.next4 = null;
    target.next5 = null;
    target.inviteIcon = null;
    target.custodyIcon = null;
    target.serviceIcon = null;
    target.helpIcon = null;
    target.kuiIcon = null;
    target.setIcon = null;
    target.txt_user = null;
    target.loginLayout = null;
    target.overdueImg = null;
    target.goldLayout = null;
    target.msgIcon = null;
    target.topLayout1 = null;
    target.topLayout2 = null;
    target.amount = null;
    target.hintMsg = null;
    target.withdraw = null;
    target.txtUser2 = null;
    target.loginLayout2 = null;
    target.msgIcon2 = null;
    target.messageLayout2 = null;
    target.view = null;
    target.custody = null;

    // Each listener captured the final target parameter, so a view that keeps its listener would
    // keep the fragment reachable. Removing the listener breaks that chain, and nulling the field
    // drops this object's own reference to the view.
    loginLayoutView.setOnClickListener(null);
    loginLayoutView = null;
    hintMsgView.setOnClickListener(null);
    hintMsgView = null;
    withdrawView.setOnClickListener(null);
    withdrawView = null;
    messageLayout2View.setOnClickListener(null);
    messageLayout2View = null;
    custodyView.setOnClickListener(null);
    custodyView = null;
    // Views without a fragment field are released only through these private fields.
    setLayoutView.setOnClickListener(null);
    setLayoutView = null;
    feedbackLayoutView.setOnClickListener(null);
    feedbackLayoutView = null;
    bankLayoutView.setOnClickListener(null);
    bankLayoutView = null;
    recordLayoutView.setOnClickListener(null);
    recordLayoutView = null;
    messageLayoutView.setOnClickListener(null);
    messageLayoutView = null;
    goldTipView.setOnClickListener(null);
    goldTipView = null;
    goldContainerView.setOnClickListener(null);
    goldContainerView = null;
    inviteView.setOnClickListener(null);
    inviteView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
    helpView.setOnClickListener(null);
    helpView = null;
  }
}
