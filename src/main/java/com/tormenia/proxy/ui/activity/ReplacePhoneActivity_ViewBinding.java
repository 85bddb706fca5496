/*
 * Wires ReplacePhoneActivity's eight view fields and its four click targets. Each required view is
 * found by id and cast into the activity field. The back control, send-code button, submit button
 * and captcha image also get a debouncing listener that forwards to target.onClick, and are kept
 * privately. unbind clears the target, the fields and then the listeners, and it can succeed only
 * once.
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

public class ReplacePhoneActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind checks for null to reject a second call.
   */
  private ReplacePhoneActivity target;

  /**
   * Kept so unbind can take the listener off the exact view it was installed on.
   */
  private View viewGenericBack;

  private View viewSendCode;

  private View viewReplaceSubmit;

  private View viewReplaceVerfiy;

  @UiThread
  public ReplacePhoneActivity_ViewBinding(final ReplacePhoneActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView fail with this description instead of leaving the field
    // null.
    view = Utils.findRequiredView(source, R.id.rl_generic_back, "field 'mRlGenericBack' and method 'onClick'");
    target.mRlGenericBack = Utils.castView(view, R.id.rl_generic_back, "field 'mRlGenericBack'", RelativeLayout.class);
    viewGenericBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvGenericTitle = Utils.findRequiredViewAsType(source, R.id.tv_generic_title, "field 'mTvGenericTitle'", TextView.class);
    target.mEtReplacePhone = Utils.findRequiredViewAsType(source, R.id.et_replace_phone, "field 'mEtReplacePhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_send_code, "field 'mBtSendCode' and method 'onClick'");
    target.mBtSendCode = Utils.castView(view, R.id.bt_send_code, "field 'mBtSendCode'", ButtonTimer.class);
    viewSendCode = view;
    // Every click target forwards to the single onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEtReplaceCode = Utils.findRequiredViewAsType(source, R.id.et_replace_code, "field 'mEtReplaceCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_replace_submit, "field 'mTvReplaceSubmit' and method 'onClick'");
    target.mTvReplaceSubmit = Utils.castView(view, R.id.tv_replace_submit, "field 'mTvReplaceSubmit'", TextView.class);
    viewReplaceSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_replace_verfiy, "field 'mIvReplaceVerfiy' and method 'onClick'");
    target.mIvReplaceVerfiy = Utils.castView(view, R.id.iv_replace_verfiy, "field 'mIvReplaceVerfiy'", ImageView.class);
    viewReplaceVerfiy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The captcha input is bound last; it only takes text and gets no listener.
    target.mEtReplaceVerfiy = Utils.findRequiredViewAsType(source, R.id.et_replace_verfiy, "field 'mEtReplaceVerfiy'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplacePhoneActivity target = this.target;
    // Throws on a repeated unbind, since the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlGenericBack = null;
    target.mTvGenericTitle = null;
    target.mEtReplacePhone = null;
    target.mBtSendCode = null;
    target.mEtReplaceCode = null;
    target.mTvReplaceSubmit = null;
    target.mIvReplaceVerfiy = null;
    target.mEtReplaceVerfiy = null;

    // Each listener is removed before its reference is dropped, so the views stop calling into the
    // activity.
    viewGenericBack.setOnClickListener(null);
    viewGenericBack = null;
    viewSendCode.setOnClickListener(null);
    viewSendCode = null;
    viewReplaceSubmit.setOnClickListener(null);
    viewReplaceSubmit = null;
    viewReplaceVerfiy.setOnClickListener(null);
    viewReplaceVerfiy = null;
  }
}
