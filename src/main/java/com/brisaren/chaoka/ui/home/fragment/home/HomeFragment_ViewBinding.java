/*
 * Wires HomeFragment's layout views into its fields and click handlers, and undoes that wiring on
 * unbind. The constructor looks up each view by id in the given root and stores it on the target.
 * It also keeps the two clickable views so their listeners can be removed later. Both clicks go to
 * target.click with the clicked view, so that method must tell them apart by id.
 * DebouncingOnClickListener drops rapid repeat clicks, and unbind may run only once per binding.
 */
package com.brisaren.chaoka.ui.home.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisaren.chaoka.R;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View calculateView;

  private View quoteView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // stated class, so the layout and the field types must agree.
    target.back = Utils.findRequiredViewAsType(source, R.id.back_layout, "field 'back'", RelativeLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.calculate, "field 'calculate' and method 'click'");
    target.calculate = Utils.castView(view, R.id.calculate, "field 'calculate'", TextView.class);
    calculateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.tvAmountTitle = Utils.findRequiredViewAsType(source, R.id.tv_amount_title, "field 'tvAmountTitle'", TextView.class);
    target.zixunList = Utils.findRequiredViewAsType(source, R.id.zixun_list, "field 'zixunList'", RecyclerView.class);
    // This view has no field on the target. It is kept only in quoteView so that unbind can detach
    // its listener.
    view = Utils.findRequiredView(source, R.id.tv_show_quote, "method 'click'");
    quoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // target also serves as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.banner = null;
    target.total = null;
    target.calculate = null;
    target.tvAmountTitle = null;
    target.zixunList = null;

    calculateView.setOnClickListener(null);
    calculateView = null;
    quoteView.setOnClickListener(null);
    quoteView = null;
  }
}
