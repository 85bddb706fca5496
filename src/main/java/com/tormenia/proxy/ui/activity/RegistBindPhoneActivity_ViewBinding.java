/*
 * Binds RegistBindPhoneActivity's nine view fields and its click handling. The constructor finds
 * each required view under source by id and casts it into the matching activity field. For the
 * five clickable views it also installs a DebouncingOnClickListener that forwards to
 * target.onClick, and keeps each of those views in a private field. unbind undoes this: it clears
 * target so that a second call throws, nulls the activity's view fields, then removes and forgets
 * each listener.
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

public class RegistBindPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; unbind reads null here as the sign of a repeated call.
   */
  private RegistBindPhoneActivity target;

  /**
   * These view references exist only so unbind can detach the listener from the same view it was
   * set on.
   */
  private View viewGenericBack;

  private View viewBindCode;

  private View viewBindSubmit;

  private View viewBindVerfiy;

  private View viewNextHead;

  @UiThread
  public RegistBindPhoneActivity_ViewBinding(final RegistBindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the layout lacks this id, so binding
    // stops here rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.rl_generic_back, "field 'mRlGenericBack' and method 'onClick'");
    target.mRlGenericBack = Utils.castView(view, R.id.rl_generic_back, "field 'mRlGenericBack'", RelativeLayout.class);
    viewGenericBack = view;
    // The debouncing listener ignores clicks that arrive before its posted re-enable runs, which
    // keeps a quick double tap from sending a request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click method are found and cast in a single call.
    target.mTvGenericTitle = Utils.findRequiredViewAsType(source, R.id.tv_generic_title, "field 'mTvGenericTitle'", TextView.class);
    target.mEtBindPhone = Utils.findRequiredViewAsType(source, R.id.et_bind_phone, "field 'mEtBindPhone'", EditText.class);
    target.mEtBindCode = Utils.findRequiredViewAsType(source, R.id.et_bind_code, "field 'mEtBindCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_bind_code, "field 'mBtBindCode' and method 'onClick'");
    target.mBtBindCode = Utils.castView(view, R.id.bt_bind_code, "field 'mBtBindCode'", ButtonTimer.class);
    viewBindCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind_submit, "field 'mTvBindSubmit' and method 'onClick'");
    target.mTvBindSubmit = Utils.castView(view, R.id.tv_bind_submit, "field 'mTvBindSubmit'", TextView.class);
    viewBindSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEtBindVerfiy = Utils.findRequiredViewAsType(source, R.id.et_bind_verfiy, "field 'mEtBindVerfiy'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_bind_verfiy, "field 'mIvBindVerfiy' and method 'onClick'");
    target.mIvBindVerfiy = Utils.castView(view, R.id.iv_bind_verfiy, "field 'mIvBindVerfiy'", ImageView.class);
    viewBindVerfiy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_head, "field 'mNextView' and method 'onClick'");
    target.mNextView = Utils.castView(view, R.id.next_head, "field 'mNextView'", TextView.class);
    viewNextHead = view;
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
    RegistBindPhoneActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlGenericBack = null;
    target.mTvGenericTitle = null;
    target.mEtBindPhone = null;
    target.mEtBindCode = null;
    target.mBtBindCode = null;
    target.mTvBindSubmit = null;
    target.mEtBindVerfiy = null;
    target.mIvBindVerfiy = null;
    target.mNextView = null;

    // Listeners are removed before the references are dropped, so these views can no longer call
    // back into the activity.
    viewGenericBack.setOnClickListener(null);
    viewGenericBack = null;
    viewBindCode.setOnClickListener(null);
    viewBindCode = null;
    viewBindSubmit.setOnClickListener(null);
    viewBindSubmit = null;
    viewBindVerfiy.setOnClickListener(null);
    viewBindVerfiy = null;
    viewNextHead.setOnClickListener(null);
    viewNextHead = null;
  }
}
