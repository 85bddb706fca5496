/*
 * Binds all five of TipDialogFragment's views. Only close and submit get click listeners, each a
 * named debouncing class that forwards to the fragment's onClick. The background image and the two
 * texts are plain fields. unbind nulls the five fields, detaches both listeners and throws on a
 * second call.
 */
package com.tormenia.proxy.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormenia.proxy.R;

public class TipDialogFragment_ViewBinding implements Unbinder {
  private TipDialogFragment target;

  private View viewTipsClose;

  private View viewTipsSubmit;

  @UiThread
  public TipDialogFragment_ViewBinding(final TipDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step; it throws when the id is missing or the
    // view has another type.
    target.mIvTipsBg = Utils.findRequiredViewAsType(source, R.id.iv_tips_bg, "field 'mIvTipsBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_tips_close, "field 'mIvTipsClose' and method 'onClick'");
    target.mIvTipsClose = Utils.castView(view, R.id.iv_tips_close, "field 'mIvTipsClose'", ImageView.class);
    // Kept so that unbind can detach the close listener.
    viewTipsClose = view;
    view.setOnClickListener(new TipCloseClickListener(this, target));
    target.mTvTipsTop = Utils.findRequiredViewAsType(source, R.id.tv_tips_top, "field 'mTvTipsTop'", TextView.class);
    target.mTvTipsBottom = Utils.findRequiredViewAsType(source, R.id.tv_tips_bottom, "field 'mTvTipsBottom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_tips_submit, "field 'mIvTipsSubmit' and method 'onClick'");
    target.mIvTipsSubmit = Utils.castView(view, R.id.iv_tips_submit, "field 'mIvTipsSubmit'", ImageView.class);
    viewTipsSubmit = view;
    view.setOnClickListener(new TipSubmitClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    TipDialogFragment target = this.target;
    // A second unbind fails here instead of dereferencing the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvTipsBg = null;
    target.mIvTipsClose = null;
    target.mTvTipsTop = null;
    target.mTvTipsBottom = null;
    target.mIvTipsSubmit = null;

    // Detaching matters because each listener holds a reference to the fragment.
    viewTipsClose.setOnClickListener(null);
    viewTipsClose = null;
    viewTipsSubmit.setOnClickListener(null);
    viewTipsSubmit = null;
  }
}
