/*
 * Binds the registration screen's fifteen views into RegistActivity's fields. The constructor runs
 * on the UI thread. Each view is found by id in `source` and type-checked. Six of them also get a
 * debouncing listener that forwards to `target.onClick(v)`, where the activity switches on the
 * view id. Those six views are kept in private fields so `unbind()` can detach their listeners
 * after clearing the activity's fields. A second `unbind()` call throws.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tormenia.proxy.R;
import com.tormenia.proxy.widgets.ButtonTimer;

public class RegistActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by `unbind()`; its null value marks the bindings as already released.
   */
  private RegistActivity target;

  /**
   * The following six fields hold the clickable views only so `unbind()` can remove their
   * listeners from the exact instances that received them.
   */
  private View viewGenericBack;

  private View viewRegistPassword;

  private View viewLoginSubmit;

  private View viewAgreement;

  private View viewRegistVerify;

  private View viewBindPhoneCode;

  @UiThread
  public RegistActivity_ViewBinding(final RegistActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the handler; findRequiredView puts it in the
    // exception it throws when the id is absent.
    view = Utils.findRequiredView(source, R.id.rl_generic_back, "field 'mRlGenericBack' and method 'onClick'");
    target.mRlGenericBack = Utils.castView(view, R.id.rl_generic_back, "field 'mRlGenericBack'", RelativeLayout.class);
    viewGenericBack = view;
    // Each anonymous listener captures the final `target` and keeps the activity reachable until
    // `unbind()` replaces it with null.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Non-clickable views are found and cast in one step and are not kept by the binding.
    target.mTvGenericTitle = Utils.findRequiredViewAsType(source, R.id.tv_generic_title, "field 'mTvGenericTitle'", TextView.class);
    target.mEtRegistName = Utils.findRequiredViewAsType(source, R.id.et_regist_name, "field 'mEtRegistName'", EditText.class);
    target.mRlRegistName = Utils.findRequiredViewAsType(source, R.id.rl_regist_name, "field 'mRlRegistName'", RelativeLayout.class);
    target.mEtRegistPass = Utils.findRequiredViewAsType(source, R.id.et_regist_pass, "field 'mEtRegistPass'", EditText.class);
    target.mIvRegistCheck = Utils.findRequiredViewAsType(source, R.id.iv_regist_check, "field 'mIvRegistCheck'", ImageView.class);
    // The password row is clickable; in the activity that click toggles password visibility.
    view = Utils.findRequiredView(source, R.id.rl_regist_password, "field 'mRlRegistPassword' and method 'onClick'");
    target.mRlRegistPassword = Utils.castView(view, R.id.rl_regist_password, "field 'mRlRegistPassword'", RelativeLayout.class);
    viewRegistPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // A rapid double tap on submit is suppressed by the debouncing listener, so it does not run
    // validation and registration twice.
    view = Utils.findRequiredView(source, R.id.btn_login_submit, "field 'mBtnLoginSubmit' and method 'onClick'");
    target.mBtnLoginSubmit = Utils.castView(view, R.id.btn_login_submit, "field 'mBtnLoginSubmit'", Button.class);
    viewLoginSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The checkbox has no handler here; the activity only reads its checked state during submit.
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'mTvAgreement' and method 'onClick'");
    target.mTvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'mTvAgreement'", TextView.class);
    viewAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEtRegistVerfiy = Utils.findRequiredViewAsType(source, R.id.et_regist_verfiy, "field 'mEtRegistVerfiy'", EditText.class);
    // The captcha image is both stored and clickable, because tapping it reloads the image.
    view = Utils.findRequiredView(source, R.id.iv_regist_verfiy, "field 'mIvRegistVerfiy' and method 'onClick'");
    target.mIvRegistVerfiy = Utils.castView(view, R.id.iv_regist_verfiy, "field 'mIvRegistVerfiy'", ImageView.class);
    viewRegistVerify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRgPhone = Utils.findRequiredViewAsType(source, R.id.et_regist_phone, "field 'mRgPhone'", EditText.class);
    target.mRgPhoneCode = Utils.findRequiredViewAsType(source, R.id.et_regist_phone_code, "field 'mRgPhoneCode'", EditText.class);
    // castView fails at bind time if the layout's view at this id is not a ButtonTimer.
    view = Utils.findRequiredView(source, R.id.bt_bind_phone_code, "field 'mButtonTimer' and method 'onClick'");
    target.mButtonTimer = Utils.castView(view, R.id.bt_bind_phone_code, "field 'mButtonTimer'", ButtonTimer.class);
    viewBindPhoneCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistActivity target = this.target;
    // Nulling `this.target` before anything else ensures a repeated call stops at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing all fifteen fields drops the activity's references to the view hierarchy.
    target.mRlGenericBack = null;
    target.mTvGenericTitle = null;
    target.mEtRegistName = null;
    target.mRlRegistName = null;
    target.mEtRegistPass = null;
    target.mIvRegistCheck = null;
    target.mRlRegistPassword = null;
    target.mBtnLoginSubmit = null;
    target.mCheckBox = null;
    target.mTvAgreement = null;
    target.mEtRegistVerfiy = null;
    target.mIvRegistVerfiy = null;
    target.mRgPhone = null;
    target.mRgPhoneCode = null;
    target.mButtonTimer = null;

    // Each listener is removed before its view reference is dropped, releasing the activity
    // captured by the listener.
    viewGenericBack.setOnClickListener(null);
    viewGenericBack = null;
    viewRegistPassword.setOnClickListener(null);
    viewRegistPassword = null;
    viewLoginSubmit.setOnClickListener(null);
    viewLoginSubmit = null;
    viewAgreement.setOnClickListener(null);
    viewAgreement = null;
    viewRegistVerify.setOnClickListener(null);
    viewRegistVerify = null;
    viewBindPhoneCode.setOnClickListener(null);
    viewBindPhoneCode = null;
  }
}
