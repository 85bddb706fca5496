/*
 * Connects BindPhoneSuccessActivity's back bar, title and submit views to the activity's fields.
 * Back and submit both get debouncing click listeners that call the activity's onClick(View),
 * which tells them apart by view id. unbind() may run once; it nulls the fields and detaches both
 * listeners.
 */
package com.tormenia.proxy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tormenia.proxy.R;

public class BindPhoneSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind(), so a second call is caught.
   */
  private BindPhoneSuccessActivity target;

  /**
   * Kept only so unbind() can remove its listener.
   */
  private View viewRlGenericBack;

  private View viewTvBindSubmit;

  @UiThread
  public BindPhoneSuccessActivity_ViewBinding(final BindPhoneSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.rl_generic_back, "field 'mRlGenericBack' and method 'onClick'");
    target.mRlGenericBack = Utils.castView(view, R.id.rl_generic_back, "field 'mRlGenericBack'", RelativeLayout.class);
    viewRlGenericBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The title is only assigned, never clicked, so no reference is stored for unbind().
    target.mTvGenericTitle = Utils.findRequiredViewAsType(source, R.id.tv_generic_title, "field 'mTvGenericTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bind_submit, "field 'mTvBindSubmit' and method 'onClick'");
    target.mTvBindSubmit = Utils.castView(view, R.id.tv_bind_submit, "field 'mTvBindSubmit'", TextView.class);
    viewTvBindSubmit = view;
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
    BindPhoneSuccessActivity target = this.target;
    // Repeated unbind() calls throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlGenericBack = null;
    target.mTvGenericTitle = null;
    target.mTvBindSubmit = null;

    // Listeners are removed after the activity fields are cleared.
    viewRlGenericBack.setOnClickListener(null);
    viewRlGenericBack = null;
    viewTvBindSubmit.setOnClickListener(null);
    viewTvBindSubmit = null;
  }
}
