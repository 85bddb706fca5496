/*
 * Binds ForGetActivity's twelve view fields from the inflated layout. Six of them (the send-code
 * button, submit, login, register, back row and captcha image) are wired to the activity's onClick
 * through debouncing click listeners. Each clickable view is kept in its own field so unbind can
 * remove its listener later; plain text views and inputs are only looked up and typed. unbind
 * clears the target first, then the activity's fields, then the listeners, and a second call
 * throws because the target is already null.
 */
package com.tormenia.proxy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tormenia.proxy.R;
import com.tormenia.proxy.widgets.ButtonTimer;

public class ForGetActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; null once unbind has run.
   */
  private ForGetActivity target;

  private View sendCodeView;

  private View submitView;

  private View loginView;

  private View registView;

  private View backView;

  private View verifyView;

  /**
   * Must run on the UI thread with source as a root that contains every id below; a missing id
   * aborts binding part way through.
   */
  @UiThread
  public ForGetActivity_ViewBinding(final ForGetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both looks up the id and casts the view, throwing
    // IllegalStateException with this description if the view is missing or of another type.
    target.mTvGenericTitle = Utils.findRequiredViewAsType(source, R.id.tv_generic_title, "field 'mTvGenericTitle'", TextView.class);
    target.mEtForgetPhone = Utils.findRequiredViewAsType(source, R.id.et_forget_phone, "field 'mEtForgetPhone'", EditText.class);
    target.mEtForgetCode = Utils.findRequiredViewAsType(source, R.id.et_forget_code, "field 'mEtForgetCode'", EditText.class);
    // Views that take clicks are looked up untyped first, so the same reference can be cast for
    // the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.bt_send_code, "field 'mBtSendCode' and method 'onClick'");
    target.mBtSendCode = Utils.castView(view, R.id.bt_send_code, "field 'mBtSendCode'", ButtonTimer.class);
    sendCodeView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until a post to the
    // main thread re-enables them, so two taps handled in one frame reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEtForgetPassword = Utils.findRequiredViewAsType(source, R.id.et_forget_password, "field 'mEtForgetPassword'", EditText.class);
    target.mEtForgetPassAign = Utils.findRequiredViewAsType(source, R.id.et_forget_pass_aign, "field 'mEtForgetPassAign'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_forget_submit, "field 'mTvForgetSubmit' and method 'onClick'");
    target.mTvForgetSubmit = Utils.castView(view, R.id.tv_forget_submit, "field 'mTvForgetSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_login, "field 'mTvForgetLogin' and method 'onClick'");
    target.mTvForgetLogin = Utils.castView(view, R.id.tv_forget_login, "field 'mTvForgetLogin'", TextView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_regist, "field 'mTvForgetRegist' and method 'onClick'");
    target.mTvForgetRegist = Utils.castView(view, R.id.tv_forget_regist, "field 'mTvForgetRegist'", TextView.class);
    registView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_generic_back, "field 'mRlGenericBack' and method 'onClick'");
    target.mRlGenericBack = Utils.castView(view, R.id.rl_generic_back, "field 'mRlGenericBack'", RelativeLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_forget_verfiy, "field 'mIvForgetVerfiy' and method 'onClick'");
    target.mIvForgetVerfiy = Utils.castView(view, R.id.iv_forget_verfiy, "field 'mIvForgetVerfiy'", ImageView.class);
    verifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEtForgetVerfiy = Utils.findRequiredViewAsType(source, R.id.et_forget_verfiy, "field 'mEtForgetVerfiy'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForGetActivity target = this.target;
    // Reading target into a local before nulling the field lets the method clear the activity's
    // fields while this binding already counts as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvGenericTitle = null;
    target.mEtForgetPhone = null;
    target.mEtForgetCode = null;
    target.mBtSendCode = null;
    target.mEtForgetPassword = null;
    target.mEtForgetPassAign = null;
    target.mTvForgetSubmit = null;
    target.mTvForgetLogin = null;
    target.mTvForgetRegist = null;
    target.mRlGenericBack = null;
    target.mIvForgetVerfiy = null;
    target.mEtForgetVerfiy = null;

    // Removing the listeners from the kept views means those views no longer hold the anonymous
    // listeners, which in turn hold the activity.
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    registView.setOnClickListener(null);
    registView = null;
    backView.setOnClickListener(null);
    backView = null;
    verifyView.setOnClickListener(null);
    verifyView = null;
  }
}
