/*
 * Connects BindPhoneActivity's fields to the views of its inflated layout and sends clicks on five
 * of those views to its onClick(View). The constructor looks up each view by id, type-checks it
 * into the activity field, and for clickable views keeps a private reference and installs a
 * debouncing listener. unbind() may run once after construction; it nulls the activity's fields
 * and detaches the listeners, which is why the clickable views are also held here.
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

public class BindPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), so a second unbind() call can be detected.
   */
  private BindPhoneActivity target;

  /**
   * Held only so unbind() can clear this view's click listener after the activity field is nulled.
   */
  private View viewRlGenericBack;

  private View viewBtBindCode;

  private View viewIvBindLocalCode;

  private View viewTvBindSubmit;

  private View viewIvBindVerfiy;

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the quoted text names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.rl_generic_back, "field 'mRlGenericBack' and method 'onClick'");
    target.mRlGenericBack = Utils.castView(view, R.id.rl_generic_back, "field 'mRlGenericBack'", RelativeLayout.class);
    viewRlGenericBack = view;
    // The debouncing listener ignores repeated taps that arrive before it re-enables itself on the
    // main thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handler are only looked up and cast, so no reference is kept for
    // unbind().
    target.mTvGenericTitle = Utils.findRequiredViewAsType(source, R.id.tv_generic_title, "field 'mTvGenericTitle'", TextView.class);
    target.mEtBindPhone = Utils.findRequiredViewAsType(source, R.id.et_bind_phone, "field 'mEtBindPhone'", EditText.class);
    target.mEtBindCode = Utils.findRequiredViewAsType(source, R.id.et_bind_code, "field 'mEtBindCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_bind_code, "field 'mBtBindCode' and method 'onClick'");
    target.mBtBindCode = Utils.castView(view, R.id.bt_bind_code, "field 'mBtBindCode'", ButtonTimer.class);
    viewBtBindCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEtBindLocalCode = Utils.findRequiredViewAsType(source, R.id.et_bind_local_code, "field 'mEtBindLocalCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_bind_local_code, "field 'mIvBindLocalCode' and method 'onClick'");
    target.mIvBindLocalCode = Utils.castView(view, R.id.iv_bind_local_code, "field 'mIvBindLocalCode'", ImageView.class);
    viewIvBindLocalCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind_submit, "field 'mTvBindSubmit' and method 'onClick'");
    target.mTvBindSubmit = Utils.castView(view, R.id.tv_bind_submit, "field 'mTvBindSubmit'", TextView.class);
    viewTvBindSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bind_verfiy, "field 'mIvBindVerfiy' and method 'onClick'");
    target.mIvBindVerfiy = Utils.castView(view, R.id.iv_bind_verfiy, "field 'mIvBindVerfiy'", ImageView.class);
    viewIvBindVerfiy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Looked up last, after its image button, because lookup order is free; each id is independent
    // of the others.
    target.mEtBindVerfiy = Utils.findRequiredViewAsType(source, R.id.et_bind_verfiy, "field 'mEtBindVerfiy'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneActivity target = this.target;
    // A second unbind() call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlGenericBack = null;
    target.mTvGenericTitle = null;
    target.mEtBindPhone = null;
    target.mEtBindCode = null;
    target.mBtBindCode = null;
    target.mEtBindLocalCode = null;
    target.mIvBindLocalCode = null;
    target.mTvBindSubmit = null;
    target.mIvBindVerfiy = null;
    target.mEtBindVerfiy = null;

    // The stored view references must be non-null here, which holds because the constructor either
    // set all of them or threw.
    viewRlGenericBack.setOnClickListener(null);
    viewRlGenericBack = null;
    viewBtBindCode.setOnClickListener(null);
    viewBtBindCode = null;
    viewIvBindLocalCode.setOnClickListener(null);
    viewIvBindLocalCode = null;
    viewTvBindSubmit.setOnClickListener(null);
    viewTvBindSubmit = null;
    viewIvBindVerfiy.setOnClickListener(null);
    viewIvBindVerfiy = null;
  }
}
