/*
 * Connects PersonInfoActivity to its layout: the constructor looks up each bound view by id,
 * stores it in the activity's field, and gives six views a debouncing click listener that forwards
 * to target.click. Those six views are also kept in this object so unbind can remove their
 * listeners. unbind clears every field the constructor set and may run only once; a second call
 * throws IllegalStateException.
 */
package com.brisaren.chaoka.ui.baseinfo.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisaren.chaoka.R;

public class PersonInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is how a repeated unbind is detected.
   */
  private PersonInfoActivity target;

  private View saveBtnView;
  private View huotiView;
  private View eduLayoutView; // 将butterknife生成的代码中的所有View都缓存下来,在用ButterKnife.unBind的时候会把所有的View置空,等待GC收回内存
  private View backLayoutView;
  private View relation1LayoutView;
  private View merryLayoutView;

  @UiThread
  public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
    // Uses the window's decor view as the root to search, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once, naming the quoted field, if the id is missing from the
    // layout or the view has a different type.
    target.next1 = Utils.findRequiredViewAsType(source, R.id.next1, "field 'next1'", TextView.class);
    target.next2 = Utils.findRequiredViewAsType(source, R.id.next2, "field 'next2'", TextView.class);
    target.next3 = Utils.findRequiredViewAsType(source, R.id.next3, "field 'next3'", TextView.class);
    target.edu = Utils.findRequiredViewAsType(source, R.id.edu, "field 'edu'", TextView.class);
    // R.id.save_btn 根据id寻找控件
    target.submit = Utils.castView(view = Utils.findRequiredView(source, R.id.save_btn, "field 'submit' and method 'click'"), R.id.save_btn, "field 'submit'", Button.class);
    // Kept so unbind can detach the listener from this view.
    this.saveBtnView = view;
    // The debouncing listener drops a click that comes before the reset of the previous one has
    // run, and that flag is shared by all such listeners, so a fast double tap reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
    target.contact1 = Utils.findRequiredViewAsType(source, R.id.contact1, "field 'contact1'", EditText.class);
    target.phone1 = Utils.findRequiredViewAsType(source, R.id.phone1, "field 'phone1'", EditText.class);
    target.relation1 = Utils.findRequiredViewAsType(source, R.id.relation1, "field 'relation1'", TextView.class);
    target.huoti = Utils.castView(view = Utils.findRequiredView(source, R.id.huoti, "field 'huoti' and method 'click'"), R.id.huoti, "field 'huoti'", ImageView.class);
    this.huotiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
    target.merry = Utils.findRequiredViewAsType(source, R.id.merry, "field 'merry'", TextView.class);
    target.faceLayout = Utils.findRequiredViewAsType(source, R.id.face_layout, "field 'faceLayout'", LinearLayout.class);
    // These layouts have no field in the activity; they are looked up only to attach click and are
    // kept here for unbind.
    view = Utils.findRequiredView(source, R.id.edu_layout, "method 'click'");
    this.eduLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_layout, "method 'click'");
    this.backLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.relation1_layout, "method 'click'");
    this.relation1LayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.merry_layout, "method 'click'");
    this.merryLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clears in this order: the target reference, then the activity's fields, then each kept
    // view's listener.
    PersonInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.next1 = null;
    target.next2 = null;
    target.next3 = null;
    target.edu = null;
    target.submit = null;
    target.contact1 = null;
    target.phone1 = null;
    target.relation1 = null;
    target.huoti = null;
    target.merry = null;
    target.faceLayout = null;

    // 全局立即置空
    this.saveBtnView.setOnClickListener(null);
    // Removing the listeners lets go of the anonymous classes that captured target, so these views
    // no longer lead back to the activity.
    this.saveBtnView = null;
    this.huotiView.setOnClickListener(null);
    this.huotiView = null;
    this.eduLayoutView.setOnClickListener(null);
    this.eduLayoutView = null;
    this.backLayoutView.setOnClickListener(null);
    this.backLayoutView = null;
    this.relation1LayoutView.setOnClickListener(null);
    this.relation1LayoutView = null;
    this.merryLayoutView.setOnClickListener(null);
    this.merryLayoutView = null;
  }
}
