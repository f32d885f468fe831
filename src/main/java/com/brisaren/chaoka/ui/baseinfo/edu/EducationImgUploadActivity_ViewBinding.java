/*
 * Binds the upload screen's views to the activity's fields with Butter Knife and routes clicks on
 * both images, both close icons and the commit button to click(View). Each clickable view is
 * looked up once, cast into its field and also kept here, so unbind can remove its listener.
 * unbind clears the activity's view fields and listeners and may run only once, because a second
 * call throws IllegalStateException.
 */
package com.brisaren.chaoka.ui.baseinfo.edu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisaren.chaoka.R;

public class EducationImgUploadActivity_ViewBinding implements Unbinder {
  private EducationImgUploadActivity target;

  private View eduImgView;
  private View frontCloseView;
  private View handImgView;
  private View backCloseView;
  private View commitView;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  @UiThread
  public EducationImgUploadActivity_ViewBinding(EducationImgUploadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EducationImgUploadActivity_ViewBinding(final EducationImgUploadActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.edu_img, "field 'frontImg' and method 'click'");
    target.frontImg = Utils.castView(view, R.id.edu_img, "field 'frontImg'", ImageView.class);
    eduImgView = view;
    // DebouncingOnClickListener drops a click that comes too soon after the previous one, so a
    // double tap does not run click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Text views are bound without listeners because click does not handle them.
    target.frontTxt = Utils.findRequiredViewAsType(source, R.id.front_txt, "field 'frontTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.front_close, "field 'frontClose' and method 'click'");
    target.frontClose = Utils.castView(view, R.id.front_close, "field 'frontClose'", TextView.class);
    frontCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hand_img, "field 'backImg' and method 'click'");
    target.backImg = Utils.castView(view, R.id.hand_img, "field 'backImg'", ImageView.class);
    handImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.backTxt = Utils.findRequiredViewAsType(source, R.id.back_txt, "field 'backTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_close, "field 'backClose' and method 'click'");
    target.backClose = Utils.castView(view, R.id.back_close, "field 'backClose'", TextView.class);
    backCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'click'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", Button.class);
    commitView = view;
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
    EducationImgUploadActivity target = this.target;
    // target is set to null just below, so this check makes a second unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frontImg = null;
    target.frontTxt = null;
    target.frontClose = null;
    target.backImg = null;
    target.backTxt = null;
    target.backClose = null;
    target.commit = null;

    // Removing the listeners releases the references they hold to the activity.
    eduImgView.setOnClickListener(null);
    eduImgView = null;
    frontCloseView.setOnClickListener(null);
    frontCloseView = null;
    handImgView.setOnClickListener(null);
    handImgView = null;
    backCloseView.setOnClickListener(null);
    backCloseView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
