/*
 * Fills SeniorModelFragment's header, tab strip and pager fields from its layout, and wires the
 * back button to onViewClicked through a debounced listener. unbind clears those fields and
 * removes that one listener, and it can succeed only once.
 */
package com.tormenia.proxy.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.tormenia.proxy.R;

/**
 * Only the back view is kept, because it is the one view here that has a listener to detach.
 */
public class SeniorModelFragment_ViewBinding implements Unbinder {
  private SeniorModelFragment target;

  private View viewGenericBack;

  @UiThread
  public SeniorModelFragment_ViewBinding(final SeniorModelFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding; castView then fails if the view is
    // not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_generic_back, "field 'mRlGenericBack' and method 'onViewClicked'");
    target.mRlGenericBack = Utils.castView(view, R.id.rl_generic_back, "field 'mRlGenericBack'", RelativeLayout.class);
    viewGenericBack = view;
    view.setOnClickListener(new SeniorModelBackClickListener(this, target));
    target.mTvGenericTitle = Utils.findRequiredViewAsType(source, R.id.tv_generic_title, "field 'mTvGenericTitle'", TextView.class);
    target.mRlGenericRight = Utils.findRequiredViewAsType(source, R.id.rl_generic_right, "field 'mRlGenericRight'", RelativeLayout.class);
    target.mIvGenericRightOne = Utils.findRequiredViewAsType(source, R.id.iv_generic_right_one, "field 'mIvGenericRightOne'", ImageView.class);
    target.mIvGenericRightTwo = Utils.findRequiredViewAsType(source, R.id.iv_generic_right_two, "field 'mIvGenericRightTwo'", ImageView.class);
    target.mTlModelTop = Utils.findRequiredViewAsType(source, R.id.tl_model_top, "field 'mTlModelTop'", SlidingTabLayout.class);
    target.mVpModelBottom = Utils.findRequiredViewAsType(source, R.id.vp_model_bottom, "field 'mVpModelBottom'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeniorModelFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlGenericBack = null;
    target.mTvGenericTitle = null;
    target.mRlGenericRight = null;
    target.mIvGenericRightOne = null;
    target.mIvGenericRightTwo = null;
    target.mTlModelTop = null;
    target.mVpModelBottom = null;

    // Detaching the listener stops the back view from holding the fragment through it.
    viewGenericBack.setOnClickListener(null);
    viewGenericBack = null;
  }
}
