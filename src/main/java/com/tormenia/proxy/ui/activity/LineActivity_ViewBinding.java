/*
 * Fills LineActivity's back row, title and recycler view fields from the source view. Clicks on
 * the back row go to a LineActivityBackClickListener built with this binding and the target.
 * Unbind clears the fields, detaches that listener, and throws if it is called twice.
 */
package com.tormenia.proxy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormenia.proxy.R;

public class LineActivity_ViewBinding implements Unbinder {
  private LineActivity target;

  /**
   * Kept apart from the target's field so unbind can still remove the click listener after the
   * field is nulled.
   */
  private View backView;

  @UiThread
  public LineActivity_ViewBinding(final LineActivity target, View source) {
    this.target = target;

    View view;
    // The back row is looked up untyped once, then cast for the field, and the same view serves as
    // the click source.
    view = Utils.findRequiredView(source, R.id.rl_generic_back, "field 'mRlGenericBack' and method 'onClick'");
    target.mRlGenericBack = Utils.castView(view, R.id.rl_generic_back, "field 'mRlGenericBack'", RelativeLayout.class);
    backView = view;
    view.setOnClickListener(new LineActivityBackClickListener(this, target));
    target.mTvGenericTitle = Utils.findRequiredViewAsType(source, R.id.tv_generic_title, "field 'mTvGenericTitle'", TextView.class);
    target.mRvLine = Utils.findRequiredViewAsType(source, R.id.rv_line, "field 'mRvLine'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlGenericBack = null;
    target.mTvGenericTitle = null;
    target.mRvLine = null;

    // Removing the listener drops its references to this binding and the target.
    backView.setOnClickListener(null);
    backView = null;
  }
}
