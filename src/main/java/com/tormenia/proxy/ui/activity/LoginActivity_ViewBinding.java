/*
 * Fills all ten LoginActivity view fields from the source view. It also attaches one click
 * listener each to the submit button, the forget text and the register button, and each listener
 * gets this binding and the target. Unbind nulls every field, removes the three listeners and
 * drops the saved views. A second unbind throws IllegalStateException because the target is
 * already cleared.
 */
package com.tormenia.proxy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormenia.proxy.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * The three clickable views are held apart from the target's fields, so unbind can still reach
   * them after those fields are nulled.
   */
  private View submitView;
  private View forgetView;
  private View registView;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.mIvLoginName = Utils.findRequiredViewAsType(source, R.id.iv_login_name, "field 'mIvLoginName'", ImageView.class);
    target.mIvLoginPass = Utils.findRequiredViewAsType(source, R.id.iv_login_pass, "field 'mIvLoginPass'", ImageView.class);
    // Lookup and cast are separate steps because the untyped view is also needed as the click
    // source and saved reference.
    view = Utils.findRequiredView(source, R.id.btn_login_submit, "field 'mBtnLoginSubmit' and method 'onClick'");
    target.mBtnLoginSubmit = Utils.castView(view, R.id.btn_login_submit, "field 'mBtnLoginSubmit'", Button.class);
    submitView = view;
    view.setOnClickListener(new LoginActivitySubmitClickListener(this, target));
    // The remaining fields are only bound by type and get no listeners.
    target.mEtLoginName = Utils.findRequiredViewAsType(source, R.id.et_login_name, "field 'mEtLoginName'", EditText.class);
    target.mRlLoginName = Utils.findRequiredViewAsType(source, R.id.rl_login_name, "field 'mRlLoginName'", RelativeLayout.class);
    target.mEtLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'mEtLoginPassword'", EditText.class);
    target.mRlLoginPassword = Utils.findRequiredViewAsType(source, R.id.rl_login_password, "field 'mRlLoginPassword'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_login_forget, "field 'mTvLoginForget' and method 'onClick'");
    target.mTvLoginForget = Utils.castView(view, R.id.tv_login_forget, "field 'mTvLoginForget'", TextView.class);
    forgetView = view;
    view.setOnClickListener(new LoginActivityForgetClickListener(this, target));
    target.mCbLoginPass = Utils.findRequiredViewAsType(source, R.id.cb_login_pass, "field 'mCbLoginPass'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_login_regist, "field 'mBtnLoginRegist' and method 'onClick'");
    target.mBtnLoginRegist = Utils.castView(view, R.id.btn_login_regist, "field 'mBtnLoginRegist'", Button.class);
    registView = view;
    view.setOnClickListener(new LoginActivityRegistClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Guards against a second unbind; the target reference is cleared immediately after this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLoginName = null;
    target.mIvLoginPass = null;
    target.mBtnLoginSubmit = null;
    target.mEtLoginName = null;
    target.mRlLoginName = null;
    target.mEtLoginPassword = null;
    target.mRlLoginPassword = null;
    target.mTvLoginForget = null;
    target.mCbLoginPass = null;
    target.mBtnLoginRegist = null;

    // Listeners are removed after the fields are cleared, through the saved references, and those
    // references are then dropped.
    submitView.setOnClickListener(null);
    submitView = null;
    forgetView.setOnClickListener(null);
    forgetView = null;
    registView.setOnClickListener(null);
    registView = null;
  }
}
