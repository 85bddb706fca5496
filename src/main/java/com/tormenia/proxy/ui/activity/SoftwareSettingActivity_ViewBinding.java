/*
 * Connects SoftwareSettingActivity's annotated fields and its onViewClicked handler to the
 * inflated layout. The constructor looks up three required views for the fields and four clickable
 * views, and each click listener forwards the clicked view to onViewClicked, which switches on its
 * id. The four clickable views are kept in fields only so unbind can detach their listeners.
 * unbind then nulls every reference and can run only once.
 */
package com.tormenia.proxy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tormenia.proxy.R;

public class SoftwareSettingActivity_ViewBinding implements Unbinder {
  private SoftwareSettingActivity target;

  private View backView;

  private View setOpenView;

  private View setCloseView;

  private View saveView;

  /**
   * Each findRequired call throws if the id is missing from source or the view has the wrong type,
   * so the layout must contain all seven ids.
   */
  @UiThread
  public SoftwareSettingActivity_ViewBinding(final SoftwareSettingActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable view; the listener is attached to it before the next
    // lookup replaces it.
    View view;
    target.mIvSetOpen = Utils.findRequiredViewAsType(source, R.id.iv_set_open, "field 'mIvSetOpen'", ImageView.class);
    target.mIvSetClose = Utils.findRequiredViewAsType(source, R.id.iv_set_close, "field 'mIvSetClose'", ImageView.class);
    target.mTvGenericTitle = Utils.findRequiredViewAsType(source, R.id.tv_generic_title, "field 'mTvGenericTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_generic_back, "method 'onViewClicked'");
    backView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first is
    // handled, so a fast double tap on save runs the save branch once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_set_open, "method 'onViewClicked'");
    setOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_set_close, "method 'onViewClicked'");
    setCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_save, "method 'onViewClicked'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target doubles as the bound flag, so a second unbind throws instead of touching null views.
    SoftwareSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields keeps the views from being reached through the activity after
    // unbind.
    target.mIvSetOpen = null;
    target.mIvSetClose = null;
    target.mTvGenericTitle = null;

    // Removing each listener breaks the view-to-activity reference held by the anonymous listener,
    // which captures target.
    backView.setOnClickListener(null);
    backView = null;
    setOpenView.setOnClickListener(null);
    setOpenView = null;
    setCloseView.setOnClickListener(null);
    setCloseView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
