/*
 * Connects an EmailActivity to the views of its inflated layout. The constructor looks up six
 * views by id and stores them in the activity's fields. For the back row, the send-code
 * ButtonTimer and the submit text, it also hooks a debouncing click listener that forwards to the
 * activity's single onClick. Those three clickable views are kept here as well, because unbind
 * must still reach them to detach their listeners after the activity's own fields are cleared. The
 * constructor runs on the UI thread after the layout exists, and unbind may be called only once.
 */
package com.tormenia.proxy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tormenia.proxy.R;
import com.tormenia.proxy.widgets.ButtonTimer;

public class EmailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null, which marks the binding as cleared.
   */
  private EmailActivity target;

  private View backView;

  private View sendCodeView;

  private View submitView;

  @UiThread
  public EmailActivity_ViewBinding(final EmailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field and method from this
    // description if the layout has no view with this id, so a renamed id fails at bind time
    // rather than at first use.
    view = Utils.findRequiredView(source, R.id.rl_generic_back, "field 'mRlGenericBack' and method 'onClick'");
    target.mRlGenericBack = Utils.castView(view, R.id.rl_generic_back, "field 'mRlGenericBack'", RelativeLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvGenericTitle = Utils.findRequiredViewAsType(source, R.id.tv_generic_title, "field 'mTvGenericTitle'", TextView.class);
    target.mEtBindEmail = Utils.findRequiredViewAsType(source, R.id.et_bind_email, "field 'mEtBindEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_send_code, "field 'mBtSendCode' and method 'onClick'");
    target.mBtSendCode = Utils.castView(view, R.id.bt_send_code, "field 'mBtSendCode'", ButtonTimer.class);
    sendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEtEmailCode = Utils.findRequiredViewAsType(source, R.id.et_email_code, "field 'mEtEmailCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_email_submit, "field 'mTvEmailSubmit' and method 'onClick'");
    target.mTvEmailSubmit = Utils.castView(view, R.id.tv_email_submit, "field 'mTvEmailSubmit'", TextView.class);
    submitView = view;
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
    EmailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlGenericBack = null;
    target.mTvGenericTitle = null;
    target.mEtBindEmail = null;
    target.mBtSendCode = null;
    target.mEtEmailCode = null;
    target.mTvEmailSubmit = null;

    backView.setOnClickListener(null);
    backView = null;
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
