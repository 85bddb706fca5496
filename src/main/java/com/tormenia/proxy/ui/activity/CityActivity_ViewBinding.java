/*
 * Connects CityActivity's back bar, title and list views to the activity's fields and sends
 * back-bar clicks to its no-argument onClick(). unbind() may run once; it clears the three fields
 * and removes the one listener.
 */
package com.tormenia.proxy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tormenia.proxy.R;

public class CityActivity_ViewBinding implements Unbinder {
  private CityActivity target;

  /**
   * Held so unbind() can detach the back-bar listener.
   */
  private View viewRlGenericBack;

  @UiThread
  public CityActivity_ViewBinding(final CityActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks the back-bar id.
    view = Utils.findRequiredView(source, R.id.rl_generic_back, "field 'mRlGenericBack' and method 'onClick'");
    target.mRlGenericBack = Utils.castView(view, R.id.rl_generic_back, "field 'mRlGenericBack'", RelativeLayout.class);
    viewRlGenericBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is dropped because the activity's handler takes no argument.
        target.onClick();
      }
    });
    target.mTvGenericTitle = Utils.findRequiredViewAsType(source, R.id.tv_generic_title, "field 'mTvGenericTitle'", TextView.class);
    // The list is only looked up; it gets no listener.
    target.mRvCtiy = Utils.findRequiredViewAsType(source, R.id.rv_ctiy, "field 'mRvCtiy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityActivity target = this.target;
    // A second unbind() throws before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlGenericBack = null;
    target.mTvGenericTitle = null;
    target.mRvCtiy = null;

    viewRlGenericBack.setOnClickListener(null);
    viewRlGenericBack = null;
  }
}
