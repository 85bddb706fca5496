/*
 * Binds ExpireDialog's three view fields from the inflated tree and routes both buttons' clicks to
 * ExpireDialog.onClick, which picks the action by view id. The constructor runs on the UI thread
 * and needs all three ids in source. unbind undoes every field and listener and may run only once.
 */
package com.tormenia.proxy.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tormenia.proxy.R;

public class ExpireDialog_ViewBinding implements Unbinder {
  private ExpireDialog target;

  private View viewContinueBuy;

  private View viewClose;

  @UiThread
  public ExpireDialog_ViewBinding(final ExpireDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when source lacks the id, and the quoted text names the field in the
    // error.
    view = Utils.findRequiredView(source, R.id.iv_continue_buy, "field 'mIvContinueBuy' and method 'onClick'");
    target.mIvContinueBuy = Utils.castView(view, R.id.iv_continue_buy, "field 'mIvContinueBuy'", ImageView.class);
    // Kept so that unbind can detach this listener later.
    viewContinueBuy = view;
    // Each button gets its own debouncing listener that calls the same onClick, so the view id
    // decides the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'mTvClose' and method 'onClick'");
    target.mTvClose = Utils.castView(view, R.id.tv_close, "field 'mTvClose'", TextView.class);
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTvFavorableNum = Utils.findRequiredViewAsType(source, R.id.tv_favorable_num, "field 'mTvFavorableNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpireDialog target = this.target;
    // A second unbind fails here instead of reaching views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvContinueBuy = null;
    target.mTvClose = null;
    target.mTvFavorableNum = null;

    viewContinueBuy.setOnClickListener(null);
    viewContinueBuy = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
