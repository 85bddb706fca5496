/*
 * Binds the views of VerifiedPersonalActivity's layout to the activity's fields and wires five
 * clickable views to its single onViewClicked(View) handler. The constructor must run on the UI
 * thread; each lookup fails at once if the layout lacks the id. unbind() reverses all of it: it
 * clears the fields, detaches the listeners and drops the target. A second unbind throws.
 */
package com.tormenia.proxy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tormenia.proxy.R;

public class VerifiedPersonalActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); a null value marks the binding as already
   * cleared.
   */
  private VerifiedPersonalActivity target;

  /**
   * Each clickable view is also kept here so unbind() can detach its listener after the target's
   * fields are nulled.
   */
  private View viewCustomer;

  private View viewVerifiedNext;

  private View viewVerifiedAgain;

  private View viewUse;

  /**
   * The title-bar back view has no field on the target, so this is the only reference through
   * which its listener can be removed.
   */
  private View viewTitleLeft;

  @UiThread
  public VerifiedPersonalActivity_ViewBinding(final VerifiedPersonalActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field if the id is
    // missing, and casts the view to the given class.
    target.mTvVerifiedOne = Utils.findRequiredViewAsType(source, R.id.tv_verified_one, "field 'mTvVerifiedOne'", TextView.class);
    target.mTvVerifiedOneTxt = Utils.findRequiredViewAsType(source, R.id.tv_verified_one_txt, "field 'mTvVerifiedOneTxt'", TextView.class);
    target.mTvVerifiedTwo = Utils.findRequiredViewAsType(source, R.id.tv_verified_two, "field 'mTvVerifiedTwo'", TextView.class);
    target.mTvVerifiedTwoTxt = Utils.findRequiredViewAsType(source, R.id.tv_verified_two_txt, "field 'mTvVerifiedTwoTxt'", TextView.class);
    target.mTvVerifiedThree = Utils.findRequiredViewAsType(source, R.id.tv_verified_three, "field 'mTvVerifiedThree'", TextView.class);
    target.mTvVerifiedThreeTxt = Utils.findRequiredViewAsType(source, R.id.tv_verified_three_txt, "field 'mTvVerifiedThreeTxt'", TextView.class);
    target.mIvOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'mIvOne'", ImageView.class);
    target.mIvTwo = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'mIvTwo'", ImageView.class);
    target.mIvThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'mIvThree'", ImageView.class);
    target.mIvFour = Utils.findRequiredViewAsType(source, R.id.iv_four, "field 'mIvFour'", ImageView.class);
    target.mLlNoVerified = Utils.findRequiredViewAsType(source, R.id.ll_no_verified, "field 'mLlNoVerified'", LinearLayout.class);
    target.mEtVerifiedName = Utils.findRequiredViewAsType(source, R.id.et_verified_name, "field 'mEtVerifiedName'", EditText.class);
    target.mEtVerifiedCard = Utils.findRequiredViewAsType(source, R.id.et_verified_card, "field 'mEtVerifiedCard'", EditText.class);
    // A view that is both a field and a click target is looked up once as a plain View. It is then
    // cast for the field, so the field and the listener use the same instance.
    view = Utils.findRequiredView(source, R.id.tv_verified_next, "field 'mTvVerifiedNext' and method 'onViewClicked'");
    target.mTvVerifiedNext = Utils.castView(view, R.id.tv_verified_next, "field 'mTvVerifiedNext'", TextView.class);
    viewVerifiedNext = view;
    // The anonymous listener captures the final target parameter and passes the clicked view, so
    // one handler serves all five clickable views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The customer view is bound and wired the same way as the next button.
    view = Utils.findRequiredView(source, R.id.tv_customer, "field 'mTvCustomer' and method 'onViewClicked'");
    target.mTvCustomer = Utils.castView(view, R.id.tv_customer, "field 'mTvCustomer'", TextView.class);
    viewCustomer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views are plain lookups with no click handling.
    target.mLlVerifiedSuccess = Utils.findRequiredViewAsType(source, R.id.ll_verified_success, "field 'mLlVerifiedSuccess'", LinearLayout.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvCardName = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'mTvCardName'", TextView.class);
    target.mTvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'mTvCardNum'", TextView.class);
    // The use button is bound and wired like the views above.
    view = Utils.findRequiredView(source, R.id.tv_use, "field 'mTvUse' and method 'onViewClicked'");
    target.mTvUse = Utils.castView(view, R.id.tv_use, "field 'mTvUse'", TextView.class);
    viewUse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlVerifiedFailed = Utils.findRequiredViewAsType(source, R.id.ll_verified_failed, "field 'mLlVerifiedFailed'", LinearLayout.class);
    target.mTvUserName2 = Utils.findRequiredViewAsType(source, R.id.tv_user_name_2, "field 'mTvUserName2'", TextView.class);
    // The verify-again button is bound and wired the same way.
    view = Utils.findRequiredView(source, R.id.tv_verified_again, "field 'mTvVerifiedAgain' and method 'onViewClicked'");
    target.mTvVerifiedAgain = Utils.castView(view, R.id.tv_verified_again, "field 'mTvVerifiedAgain'", TextView.class);
    viewVerifiedAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back arrow is only a click target: it is found but never assigned to a field.
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onViewClicked'");
    viewTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken so the fields can still be cleared after this.target is set to null.
    VerifiedPersonalActivity target = this.target;
    // Calling unbind twice is treated as an error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field means the activity no longer holds views from a layout that is going
    // away.
    target.mTvVerifiedOne = null;
    target.mTvVerifiedOneTxt = null;
    target.mTvVerifiedTwo = null;
    target.mTvVerifiedTwoTxt = null;
    target.mTvVerifiedThree = null;
    target.mTvVerifiedThreeTxt = null;
    target.mIvOne = null;
    target.mIvTwo = null;
    target.mIvThree = null;
    target.mIvFour = null;
    target.mLlNoVerified = null;
    target.mEtVerifiedName = null;
    target.mEtVerifiedCard = null;
    target.mTvVerifiedNext = null;
    target.mTvCustomer = null;
    target.mLlVerifiedSuccess = null;
    target.mTvUserName = null;
    target.mTvCardName = null;
    target.mTvCardNum = null;
    target.mTvUse = null;
    target.mLlVerifiedFailed = null;
    target.mTvUserName2 = null;
    target.mTvVerifiedAgain = null;

    // Each listener holds the captured target, so removing them also cuts the links from these
    // views back to the activity.
    viewVerifiedNext.setOnClickListener(null);
    viewVerifiedNext = null;
    viewCustomer.setOnClickListener(null);
    viewCustomer = null;
    viewUse.setOnClickListener(null);
    viewUse = null;
    viewVerifiedAgain.setOnClickListener(null);
    viewVerifiedAgain = null;
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
  }
}
