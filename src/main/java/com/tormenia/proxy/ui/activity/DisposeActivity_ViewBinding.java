/*
 * Connects DisposeActivity's header, the two option rows with their check marks, four text views
 * and the save button to the activity's fields. The back bar, both option rows and save each get a
 * debouncing listener that calls the activity's onClick(View), which branches on the view id.
 * unbind() may run once after construction; it nulls all eleven activity fields and removes the
 * four listeners.
 */
package com.tormenia.proxy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tormenia.proxy.R;

public class DisposeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null value means bindings are already gone.
   */
  private DisposeActivity target;

  /**
   * The four view fields exist only so unbind() can detach each click listener.
   */
  private View viewRlGenericBack;

  private View viewRlDisposeYes;

  private View viewRlDisposeNo;

  private View viewTvDisposeSave;

  @UiThread
  public DisposeActivity_ViewBinding(final DisposeActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent, with the quoted text naming the field and method.
    view = Utils.findRequiredView(source, R.id.rl_generic_back, "field 'mRlGenericBack' and method 'onClick'");
    target.mRlGenericBack = Utils.castView(view, R.id.rl_generic_back, "field 'mRlGenericBack'", RelativeLayout.class);
    viewRlGenericBack = view;
    // All four listeners forward the clicked view, so one onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvGenericTitle = Utils.findRequiredViewAsType(source, R.id.tv_generic_title, "field 'mTvGenericTitle'", TextView.class);
    // The "yes" row is clickable, while its check mark below is only looked up, so only the row
    // keeps a reference.
    view = Utils.findRequiredView(source, R.id.rl_dispose_yes, "field 'mRlDisposeYes' and method 'onClick'");
    target.mRlDisposeYes = Utils.castView(view, R.id.rl_dispose_yes, "field 'mRlDisposeYes'", RelativeLayout.class);
    viewRlDisposeYes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvDisposeYes = Utils.findRequiredViewAsType(source, R.id.iv_dispose_yes, "field 'mIvDisposeYes'", ImageView.class);
    // The "no" row mirrors the "yes" row: a clickable container plus a separate check mark image.
    view = Utils.findRequiredView(source, R.id.rl_dispose_no, "field 'mRlDisposeNo' and method 'onClick'");
    target.mRlDisposeNo = Utils.castView(view, R.id.rl_dispose_no, "field 'mRlDisposeNo'", RelativeLayout.class);
    viewRlDisposeNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvDisposeNo = Utils.findRequiredViewAsType(source, R.id.iv_dispose_no, "field 'mIvDisposeNo'", ImageView.class);
    // These four text views have no handlers and are only assigned to the activity.
    target.mTvDisposeBreak = Utils.findRequiredViewAsType(source, R.id.tv_dispose_break, "field 'mTvDisposeBreak'", TextView.class);
    target.mTvDisposeBreakSecond = Utils.findRequiredViewAsType(source, R.id.tv_dispose_break_second, "field 'mTvDisposeBreakSecond'", TextView.class);
    target.mTvDisposeReconnect = Utils.findRequiredViewAsType(source, R.id.tv_dispose_reconnect, "field 'mTvDisposeReconnect'", TextView.class);
    target.mTvDisposeReconnectSecond = Utils.findRequiredViewAsType(source, R.id.tv_dispose_reconnect_second, "field 'mTvDisposeReconnectSecond'", TextView.class);
    // Save is bound last; its click writes the preference and finishes the activity.
    view = Utils.findRequiredView(source, R.id.tv_dispose_save, "field 'mTvDisposeSave' and method 'onClick'");
    target.mTvDisposeSave = Utils.castView(view, R.id.tv_dispose_save, "field 'mTvDisposeSave'", TextView.class);
    viewTvDisposeSave = view;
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
    DisposeActivity target = this.target;
    // Guards against a second unbind(), which would otherwise null-dereference the listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlGenericBack = null;
    target.mTvGenericTitle = null;
    target.mRlDisposeYes = null;
    target.mIvDisposeYes = null;
    target.mRlDisposeNo = null;
    target.mIvDisposeNo = null;
    target.mTvDisposeBreak = null;
    target.mTvDisposeBreakSecond = null;
    target.mTvDisposeReconnect = null;
    target.mTvDisposeReconnectSecond = null;
    target.mTvDisposeSave = null;

    // Detaching listeners stops any further click from reaching an activity whose fields are
    // already null.
    viewRlGenericBack.setOnClickListener(null);
    viewRlGenericBack = null;
    viewRlDisposeYes.setOnClickListener(null);
    viewRlDisposeYes = null;
    viewRlDisposeNo.setOnClickListener(null);
    viewRlDisposeNo = null;
    viewTvDisposeSave.setOnClickListener(null);
    viewTvDisposeSave = null;
  }
}
