/*
 * Wires TerminalActivity's bound fields and its back-button click to views found under a source
 * view, and releases them again in unbind. The constructor looks up each required view by id and
 * casts it to the field's type. It routes clicks on the back layout to onClick through a
 * debouncing listener, and keeps that view so unbind can detach the listener.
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

public class TerminalActivity_ViewBinding implements Unbinder {
  private TerminalActivity target;

  private View backView;

  @UiThread
  public TerminalActivity_ViewBinding(final TerminalActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_generic_back, "field 'mRlGenericBack' and method 'onClick'");
    target.mRlGenericBack = Utils.castView(view, R.id.rl_generic_back, "field 'mRlGenericBack'", RelativeLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    target.mTvGenericTitle = Utils.findRequiredViewAsType(source, R.id.tv_generic_title, "field 'mTvGenericTitle'", TextView.class);
    target.mRvTerminal = Utils.findRequiredViewAsType(source, R.id.rv_terminal, "field 'mRvTerminal'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TerminalActivity target = this.target;
    // unbind may run only once: the first call nulls target, so a second call throws here instead
    // of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlGenericBack = null;
    target.mTvGenericTitle = null;
    target.mRvTerminal = null;

    // Removing the listener drops the anonymous class that holds the activity, so the view no
    // longer keeps the activity reachable.
    backView.setOnClickListener(null);
    backView = null;
  }
}
