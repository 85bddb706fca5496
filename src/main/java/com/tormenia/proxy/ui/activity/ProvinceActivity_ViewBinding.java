/*
 * Binds the four views of the line selection screen into ProvinceActivity's fields, on the UI
 * thread. Each view is found by id in `source` and checked for its type. No click listeners are
 * attached here. `unbind()` clears the same four fields once, and any second call throws.
 */
package com.tormenia.proxy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.tormenia.proxy.R;

public class ProvinceActivity_ViewBinding implements Unbinder {
  private ProvinceActivity target;

  @UiThread
  public ProvinceActivity_ViewBinding(ProvinceActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class, so
    // a layout mismatch fails at bind time.
    target.mRlGenericBack = Utils.findRequiredViewAsType(source, R.id.rl_generic_back, "field 'mRlGenericBack'", RelativeLayout.class);
    target.mTvGenericTitle = Utils.findRequiredViewAsType(source, R.id.tv_generic_title, "field 'mTvGenericTitle'", TextView.class);
    target.mTlFqaTop = Utils.findRequiredViewAsType(source, R.id.tl_fqa_top, "field 'mTlFqaTop'", SlidingTabLayout.class);
    target.mVpFqaBottom = Utils.findRequiredViewAsType(source, R.id.vp_fqa_bottom, "field 'mVpFqaBottom'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProvinceActivity target = this.target;
    // The stored target doubles as the "still bound" flag; it is nulled before the fields so a
    // repeated call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlGenericBack = null;
    target.mTvGenericTitle = null;
    target.mTlFqaTop = null;
    target.mVpFqaBottom = null;
  }
}
