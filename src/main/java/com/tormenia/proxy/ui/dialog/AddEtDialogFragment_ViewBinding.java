/*
 * Generated ButterKnife binding: the constructor finds the title, input and submit views in the
 * inflated layout, stores them on the fragment and routes submit clicks through
 * AddEtClickListener, and unbind undoes all of this exactly once.
 */
package com.tormenia.proxy.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormenia.proxy.R;

public class AddEtDialogFragment_ViewBinding implements Unbinder {
  private AddEtDialogFragment target;

  private View viewAddSubmit;

  @UiThread
  public AddEtDialogFragment_ViewBinding(final AddEtDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, quoting the description, if the id is missing or the view has
    // another type.
    target.mTvAddTitle = Utils.findRequiredViewAsType(source, R.id.tv_add_title, "field 'mTvAddTitle'", TextView.class);
    target.mEtAdd = Utils.findRequiredViewAsType(source, R.id.et_add, "field 'mEtAdd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_add_submit, "field 'mTvAddSubmit' and method 'onViewClicked'");
    target.mTvAddSubmit = Utils.castView(view, R.id.tv_add_submit, "field 'mTvAddSubmit'", TextView.class);
    viewAddSubmit = view;
    view.setOnClickListener(new AddEtClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    AddEtDialogFragment target = this.target;
    // A second unbind fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAddTitle = null;
    target.mEtAdd = null;
    target.mTvAddSubmit = null;

    // Removing the listener means the submit view no longer reaches the fragment after unbinding.
    viewAddSubmit.setOnClickListener(null);
    viewAddSubmit = null;
  }
}
