/*
 * Connects MainActivity's annotated fields to views in a layout and routes taps on the three
 * bottom-bar layouts to clickB; unbind later clears those references and listeners.
 */
package com.brisaren.chaoka.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisaren.chaoka.R;
import com.brisaren.chaoka.widget.CustomViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View homeLayoutView;
  private View kuLayoutView;
  private View myLayoutView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is of another type, naming the
    // quoted field in the message.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPagerLayout, "field 'viewPager'", CustomViewPager.class);
    target.homeIcon = Utils.findRequiredViewAsType(source, R.id.home_icon, "field 'homeIcon'", ImageView.class);
    target.kuIcon = Utils.findRequiredViewAsType(source, R.id.ku_icon, "field 'kuIcon'", ImageView.class);
    target.myIcon = Utils.findRequiredViewAsType(source, R.id.my_icon, "field 'myIcon'", ImageView.class);
    target.txtHome = Utils.findRequiredViewAsType(source, R.id.txtHome, "field 'txtHome'", TextView.class);
    target.txtKu = Utils.findRequiredViewAsType(source, R.id.txtKu, "field 'txtKu'", TextView.class);
    target.txtMy = Utils.findRequiredViewAsType(source, R.id.txtMy, "field 'txtMy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.home_layout, "method 'clickB'");
    homeLayoutView = view;
    // DebouncingOnClickListener ignores clicks until a posted re-enable runs, and that gate is
    // shared by all such listeners, so rapid taps on two tabs give a single clickB call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickB(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ku_layout, "method 'clickB'");
    kuLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickB(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_layout, "method 'clickB'");
    myLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickB(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.homeIcon = null;
    target.kuIcon = null;
    target.myIcon = null;
    target.txtHome = null;
    target.txtKu = null;
    target.txtMy = null;

    // The layout views are kept only so their listeners can be detached here, which stops later
    // taps from reaching a released activity.
    homeLayoutView.setOnClickListener(null);
    homeLayoutView = null;
    kuLayoutView.setOnClickListener(null);
    kuLayoutView = null;
    myLayoutView.setOnClickListener(null);
    myLayoutView = null;
  }
}
