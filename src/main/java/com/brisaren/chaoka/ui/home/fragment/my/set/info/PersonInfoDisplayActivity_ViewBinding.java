/*
 * Connects PersonInfoDisplayActivity's view fields to the views in its layout and later
 * disconnects them. The one-argument constructor searches the activity window's decor view, while
 * the two-argument one searches any given root and assigns each of the 21 fields by id. unbind
 * nulls the same fields and the stored target, so the bindings can be released once, and a second
 * call throws.
 */
package com.brisaren.chaoka.ui.home.fragment.my.set.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisaren.chaoka.R;
import com.brisaren.chaoka.utils.MyScrollView;

public class PersonInfoDisplayActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are set; null after unbind, which marks the bindings as cleared.
   */
  private PersonInfoDisplayActivity target;

  @UiThread
  public PersonInfoDisplayActivity_ViewBinding(PersonInfoDisplayActivity target) {
    // The decor view is the top of the activity's window, so every view inflated into its content
    // is reachable from it; the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonInfoDisplayActivity_ViewBinding(PersonInfoDisplayActivity target, View source) {
    this.target = target;

    // Each lookup is required: if the id is absent under source or the view is of another class,
    // ButterKnife fails with an error naming the field from the quoted description instead of
    // leaving it null.
    target.uniRecMsg = Utils.findRequiredViewAsType(source, R.id.uniRec_msg, "field 'uniRecMsg'", TextView.class);
    target.graduateDate = Utils.findRequiredViewAsType(source, R.id.graduateDate, "field 'graduateDate'", TextView.class);
    target.uniName = Utils.findRequiredViewAsType(source, R.id.uniName, "field 'uniName'", TextView.class);
    target.hasWork = Utils.findRequiredViewAsType(source, R.id.hasWork, "field 'hasWork'", TextView.class);
    target.company = Utils.findRequiredViewAsType(source, R.id.company, "field 'company'", TextView.class);
    target.expectAmount = Utils.findRequiredViewAsType(source, R.id.expectAmount, "field 'expectAmount'", TextView.class);
    target.cName1 = Utils.findRequiredViewAsType(source, R.id.cName1, "field 'cName1'", TextView.class);
    target.cPhone1 = Utils.findRequiredViewAsType(source, R.id.cPhone1, "field 'cPhone1'", TextView.class);
    target.cRelationMsg1 = Utils.findRequiredViewAsType(source, R.id.cRelation_msg1, "field 'cRelationMsg1'", TextView.class);
    target.cName2 = Utils.findRequiredViewAsType(source, R.id.cName2, "field 'cName2'", TextView.class);
    target.cPhone2 = Utils.findRequiredViewAsType(source, R.id.cPhone2, "field 'cPhone2'", TextView.class);
    target.cRelationMsg2 = Utils.findRequiredViewAsType(source, R.id.cRelation_msg2, "field 'cRelationMsg2'", TextView.class);
    target.homeAddress = Utils.findRequiredViewAsType(source, R.id.home_address, "field 'homeAddress'", TextView.class);
    target.homeAddressDetail = Utils.findRequiredViewAsType(source, R.id.home_address_detail, "field 'homeAddressDetail'", TextView.class);
    target.industry = Utils.findRequiredViewAsType(source, R.id.industry, "field 'industry'", TextView.class);
    target.job = Utils.findRequiredViewAsType(source, R.id.job, "field 'job'", TextView.class);
    target.merry = Utils.findRequiredViewAsType(source, R.id.merry, "field 'merry'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", MyScrollView.class);
    target.workContainer = Utils.findRequiredViewAsType(source, R.id.work_container, "field 'workContainer'", LinearLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonInfoDisplayActivity target = this.target;
    // Throws on a second unbind; the check works because target is cleared on the next line,
    // before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the view tree be garbage collected even while the
    // activity object is still held elsewhere.
    target.uniRecMsg = null;
    target.graduateDate = null;
    target.uniName = null;
    target.hasWork = null;
    target.company = null;
    target.expectAmount = null;
    target.cName1 = null;
    target.cPhone1 = null;
    target.cRelationMsg1 = null;
    target.cName2 = null;
    target.cPhone2 = null;
    target.cRelationMsg2 = null;
    target.homeAddress = null;
    target.homeAddressDetail = null;
    target.industry = null;
    target.job = null;
    target.merry = null;
    target.email = null;
    target.info = null;
    target.workContainer = null;
    target.emptyLayout = null;
  }
}
