/*
 * Connects SystemMsgDescActivity's annotated fields and its onClick handler to the inflated
 * layout. Five required views are looked up and written into the activity's fields. The back row
 * is both a field and the only click target, and its listener calls onClick, which finishes the
 * activity. The back view is kept in a field only so unbind can remove its listener. unbind nulls
 * every field and can run only once.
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

public class SystemMsgDescActivity_ViewBinding implements Unbinder {
  private SystemMsgDescActivity target;

  private View backView;

  @UiThread
  public SystemMsgDescActivity_ViewBinding(final SystemMsgDescActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    // One lookup serves both uses: castView checks the view as a RelativeLayout for
    // mRlGenericBack, and the same view receives the debounced click listener.
    view = Utils.findRequiredView(source, R.id.rl_generic_back, "field 'mRlGenericBack' and method 'onClick'");
    target.mRlGenericBack = Utils.castView(view, R.id.rl_generic_back, "field 'mRlGenericBack'", RelativeLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.mTvGenericTitle = Utils.findRequiredViewAsType(source, R.id.tv_generic_title, "field 'mTvGenericTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemMsgDescActivity target = this.target;
    // target serves as the bound flag, so calling unbind twice throws instead of nulling views
    // that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvDesc = null;
    target.mTvDate = null;
    target.mRlGenericBack = null;
    target.mTvGenericTitle = null;

    // Detaching the listener drops the reference the anonymous listener holds through target, so
    // the finished activity is no longer reachable from the back view.
    backView.setOnClickListener(null);
    backView = null;
  }
}
