/*
 * Connects SystemMsgActivity's annotated fields and its onClick handler to the inflated layout.
 * Six required views are looked up and written into the activity's fields. The read-all text view
 * is both a field and the one click target, and it is kept in a field only so unbind can remove
 * its listener. unbind can run only once, and it nulls the fields and that listener.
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

import com.liaoinstan.springview.widget.SpringView;
import com.tormenia.proxy.R;

public class SystemMsgActivity_ViewBinding implements Unbinder {
  private SystemMsgActivity target;

  private View setReadView;

  @UiThread
  public SystemMsgActivity_ViewBinding(final SystemMsgActivity target, View source) {
    this.target = target;

    View view;
    target.mTvGenericTitle = Utils.findRequiredViewAsType(source, R.id.tv_generic_title, "field 'mTvGenericTitle'", TextView.class);
    // The view is found once and used twice: castView checks it as a TextView for mTvSetRead, and
    // the same view gets the click listener.
    view = Utils.findRequiredView(source, R.id.tv_set_read, "field 'mTvSetRead' and method 'onClick'");
    target.mTvSetRead = Utils.castView(view, R.id.tv_set_read, "field 'mTvSetRead'", TextView.class);
    setReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onClick takes no view, so the click is forwarded without its argument.
        target.onClick();
      }
    });
    target.mTvMessageNull = Utils.findRequiredViewAsType(source, R.id.tv_message_null, "field 'mTvMessageNull'", TextView.class);
    // The back row is bound only as a field here; its click handling comes from
    // SystemMsgBackListener, set in initListeners.
    target.mRlGenericBack = Utils.findRequiredViewAsType(source, R.id.rl_generic_back, "field 'mRlGenericBack'", RelativeLayout.class);
    target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecycleview'", RecyclerView.class);
    target.mSpringView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'mSpringView'", SpringView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemMsgActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvGenericTitle = null;
    target.mTvSetRead = null;
    target.mTvMessageNull = null;
    target.mRlGenericBack = null;
    target.mRecycleview = null;
    target.mSpringView = null;

    // Only the read-all view had a listener attached here, so only its listener is removed.
    setReadView.setOnClickListener(null);
    setReadView = null;
  }
}
