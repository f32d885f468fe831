/*
 * Connects an ExtraInfoActivity's fields and click handling to the views of its layout, and undoes
 * that wiring later. The constructor looks up each required view by id under a source view and
 * stores it in the activity's fields. It also attaches a debouncing listener to fourteen clickable
 * views, and every listener forwards to the activity's single click method. Each clickable view is
 * also kept in a field here so unbind can detach its listener. unbind clears the activity's fields
 * and these listeners, and it may run only once.
 */
package com.brisaren.chaoka.ui.baseinfo.extra;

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

public class ExtraInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is set to null by unbind, and that null is how a second unbind is
   * detected.
   */
  private ExtraInfoActivity target;

  /**
   * Save button, kept so unbind can detach its listener; each view field below plays the same role
   * for one clickable row, paired with it by the assignment in the constructor.
   */
  private View view2131296676;

  /**
   * Industry row.
   */
  private View view2131296505;

  /**
   * Month row.
   */
  private View view2131296583;

  /**
   * Loan type row.
   */
  private View view2131296560;

  /**
   * Job row.
   */
  private View view2131296517;

  /**
   * Source row.
   */
  private View view2131296999;

  /**
   * Row that selects "has loan".
   */
  private View view2131296558;

  /**
   * Credit type row.
   */
  private View view2131296383;

  /**
   * Overdue row.
   */
  private View view2131296626;

  /**
   * Row that selects "has credit".
   */
  private View view2131296380;

  /**
   * Row that clears the credit choice.
   */
  private View view2131296385;

  /**
   * Row that clears the loan choice.
   */
  private View view2131296562;

  /**
   * Home address row.
   */
  private View view2131296463;

  /**
   * Email row.
   */
  private View view2131296414;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set, or
   * the required lookups fail.
   */
  @UiThread
  public ExtraInfoActivity_ViewBinding(ExtraInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds under an explicit source view; every lookup is "required", so a missing id or a view of
   * the wrong class throws instead of leaving a field null.
   */
  @UiThread
  public ExtraInfoActivity_ViewBinding(final ExtraInfoActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description is used only to build the exception message when the lookup or type
    // check fails.
    target.industry = Utils.findRequiredViewAsType(source, R.id.industry, "field 'industry'", TextView.class);
    target.next1 = Utils.findRequiredViewAsType(source, R.id.next1, "field 'next1'", TextView.class);
    target.job = Utils.findRequiredViewAsType(source, R.id.job, "field 'job'", TextView.class);
    target.next2 = Utils.findRequiredViewAsType(source, R.id.next2, "field 'next2'", TextView.class);
    target.source = Utils.findRequiredViewAsType(source, R.id.source, "field 'source'", TextView.class);
    target.next3 = Utils.findRequiredViewAsType(source, R.id.next3, "field 'next3'", TextView.class);
    target.month = Utils.findRequiredViewAsType(source, R.id.month, "field 'month'", TextView.class);
    target.next4 = Utils.findRequiredViewAsType(source, R.id.next4, "field 'next4'", TextView.class);
    target.loanSelectedImg = Utils.findRequiredViewAsType(source, R.id.loan_selected_img, "field 'loanSelectedImg'", ImageView.class);
    target.loanUnselectedImg = Utils.findRequiredViewAsType(source, R.id.loan_unselected_img, "field 'loanUnselectedImg'", ImageView.class);
    target.next6 = Utils.findRequiredViewAsType(source, R.id.next6, "field 'next6'", TextView.class);
    target.loanAmount = Utils.findRequiredViewAsType(source, R.id.loan_amount, "field 'loanAmount'", EditText.class);
    target.loan_type = Utils.findRequiredViewAsType(source, R.id.loan_type, "field 'loan_type'", TextView.class);
    target.hasLoanLayout = Utils.findRequiredViewAsType(source, R.id.has_loan_layout, "field 'hasLoanLayout'", LinearLayout.class);
    target.creditLayout = Utils.findRequiredViewAsType(source, R.id.credit_layout, "field 'creditLayout'", LinearLayout.class);
    target.creditSelectedImg = Utils.findRequiredViewAsType(source, R.id.credit_selected_img, "field 'creditSelectedImg'", ImageView.class);
    target.creditUnselectedImg = Utils.findRequiredViewAsType(source, R.id.credit_unselected_img, "field 'creditUnselectedImg'", ImageView.class);
    target.creditType = Utils.findRequiredViewAsType(source, R.id.credit_type, "field 'creditType'", TextView.class);
    target.next9 = Utils.findRequiredViewAsType(source, R.id.next9, "field 'next9'", TextView.class);
    target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", TextView.class);
    target.next10 = Utils.findRequiredViewAsType(source, R.id.next10, "field 'next10'", TextView.class);
    target.overdueAmount = Utils.findRequiredViewAsType(source, R.id.overdue_amount, "field 'overdueAmount'", EditText.class);
    target.homeAddress = Utils.findRequiredViewAsType(source, R.id.home_address, "field 'homeAddress'", TextView.class);
    target.next12 = Utils.findRequiredViewAsType(source, R.id.next12, "field 'next12'", TextView.class);
    target.next13 = Utils.findRequiredViewAsType(source, R.id.next13, "field 'next13'", TextView.class);
    target.homeAddressDetail = Utils.findRequiredViewAsType(source, R.id.home_address_detail, "field 'homeAddressDetail'", EditText.class);
    // The save button is both a field and a click target, so it is looked up once as a plain View,
    // then cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'click'");
    target.saveBtn = Utils.castView(view, R.id.save_btn, "field 'saveBtn'", Button.class);
    view2131296676 = view;
    // The debouncing listener drops a tap that arrives before clicks are re-enabled on the main
    // loop, so a quick double tap on save reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed through so the activity's one click method can branch on
        // which view was tapped.
        target.click(clicked);
      }
    });
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    // The clickable rows are not stored on the activity; they are kept only in this class's own
    // fields, for removing their listeners.
    view = Utils.findRequiredView(source, R.id.industry_layout, "method 'click'");
    view2131296505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.month_layout, "method 'click'");
    view2131296583 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.loan_type_layout, "method 'click'");
    view2131296560 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.job_layout, "method 'click'");
    view2131296517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.source_layout, "method 'click'");
    view2131296999 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.loan_selected_layout, "method 'click'");
    view2131296558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.credit_type_layout, "method 'click'");
    view2131296383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.overdue_layout, "method 'click'");
    view2131296626 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.credit_selected_layout, "method 'click'");
    view2131296380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.credit_unselected_layout, "method 'click'");
    view2131296385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.loan_unselected_layout, "method 'click'");
    view2131296562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_address_layout, "method 'click'");
    view2131296463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.email_layout, "method 'click'");
    view2131296414 = view;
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
    // Copied to a local so the field can be nulled before the activity's fields are cleared.
    ExtraInfoActivity target = this.target;
    // A second unbind finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields stops it from holding the view tree after unbind; any use
    // of these fields afterwards gets null.
    target.industry = null;
    target.next1 = null;
    target.job = null;
    target.next2 = null;
    target.source = null;
    target.next3 = null;
    target.month = null;
    target.next4 = null;
    target.loanSelectedImg = null;
    target.loanUnselectedImg = null;
    target.next6 = null;
    target.loanAmount = null;
    target.loan_type = null;
    target.hasLoanLayout = null;
    target.creditLayout = null;
    target.creditSelectedImg = null;
    target.creditUnselectedImg = null;
    target.creditType = null;
    target.next9 = null;
    target.account = null;
    target.next10 = null;
    target.overdueAmount = null;
    target.homeAddress = null;
    target.next12 = null;
    target.next13 = null;
    target.homeAddressDetail = null;
    target.saveBtn = null;
    target.email = null;

    // Each listener captured the activity, so clearing listeners breaks the path from the views
    // back to it; the view fields are nulled as well to release the views.
    view2131296676.setOnClickListener(null);
    view2131296676 = null;
    view2131296505.setOnClickListener(null);
    view2131296505 = null;
    view2131296583.setOnClickListener(null);
    view2131296583 = null;
    view2131296560.setOnClickListener(null);
    view2131296560 = null;
    view2131296517.setOnClickListener(null);
    view2131296517 = null;
    view2131296999.setOnClickListener(null);
    view2131296999 = null;
    view2131296558.setOnClickListener(null);
    view2131296558 = null;
    view2131296383.setOnClickListener(null);
    view2131296383 = null;
    view2131296626.setOnClickListener(null);
    view2131296626 = null;
    view2131296380.setOnClickListener(null);
    view2131296380 = null;
    view2131296385.setOnClickListener(null);
    view2131296385 = null;
    view2131296562.setOnClickListener(null);
    view2131296562 = null;
    view2131296463.setOnClickListener(null);
    view2131296463 = null;
    view2131296414.setOnClickListener(null);
    view2131296414 = null;
  }
}
