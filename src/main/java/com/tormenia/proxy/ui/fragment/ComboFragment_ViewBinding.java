/*
 * Fills four view fields of a ComboFragment from a source view by ID, and unbind sets them back to
 * null; unbind works once per instance.
 */
package com.tormenia.proxy.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.tormenia.proxy.R;
import com.tormenia.proxy.widgets.CustomViewPager;

public class ComboFragment_ViewBinding implements Unbinder {
  private ComboFragment target;

  @UiThread
  public ComboFragment_ViewBinding(ComboFragment target, View source) {
    this.target = target;

    // Each lookup throws if the ID is absent from the source view or the view has another type,
    // and the quoted field name goes into that error message.
    target.mRlGenericBack = Utils.findRequiredViewAsType(source, R.id.rl_generic_back, "field 'mRlGenericBack'", RelativeLayout.class);
    target.mTvGenericTitle = Utils.findRequiredViewAsType(source, R.id.tv_generic_title, "field 'mTvGenericTitle'", TextView.class);
    target.mTlComboTop = Utils.findRequiredViewAsType(source, R.id.tl_combo_top, "field 'mTlComboTop'", SlidingTabLayout.class);
    target.mVpComboBottom = Utils.findRequiredViewAsType(source, R.id.vp_combo_bottom, "field 'mVpComboBottom'", CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComboFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlGenericBack = null;
    target.mTvGenericTitle = null;
    target.mTlComboTop = null;
    target.mVpComboBottom = null;
  }
}
