/*
 * Binds UseModelFragment's views from its inflated layout. The constructor looks up each required
 * view by id, assigns it to the matching fragment field, and attaches debounced click listeners
 * that all call target.onViewClicked. unbind later clears those fields and detaches those
 * listeners. The view fields keep a reference to every clickable view so unbind can reach them
 * after the fragment fields are nulled. Eight of these clickable views have no fragment field at
 * all.
 */
package com.tormenia.proxy.ui.fragment.model;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.tormenia.proxy.R;

public class UseModelFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses null here to detect a second call.
   */
  private UseModelFragment target;

  /**
   * Kept so that unbind can detach this view's listener after the matching fragment field has been
   * nulled.
   */
  private View viewTvModelUse;

  private View viewTvModelTime;

  private View viewTvModelAddress;

  /**
   * This view and the seven after it are bound for clicks only, so these references are the only
   * way unbind can reach them.
   */
  private View viewIvUseBottom;

  private View viewIvTimeBottom;

  private View viewIvAddressBottom;

  private View viewRlAddressAdd;

  private View viewRlShieldAdd;

  private View viewRlAddressUnspecified;

  private View viewRlAddressSpecify;

  private View viewRlAddressScreen;

  /**
   * Runs on the main thread right after inflation. source must contain every id below, because
   * findRequiredView throws as soon as one is missing, and the fields after it are then left
   * unset.
   */
  @UiThread
  public UseModelFragment_ViewBinding(final UseModelFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the id is missing or, in
    // castView, when the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_model_use, "field 'mTvModelUse' and method 'onViewClicked'");
    target.mTvModelUse = Utils.castView(view, R.id.tv_model_use, "field 'mTvModelUse'", TextView.class);
    viewTvModelUse = view;
    // Each listener captures the final target. Every clickable view calls the same onViewClicked,
    // so the fragment must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_model_time, "field 'mTvModelTime' and method 'onViewClicked'");
    target.mTvModelTime = Utils.castView(view, R.id.tv_model_time, "field 'mTvModelTime'", TextView.class);
    viewTvModelTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_model_address, "field 'mTvModelAddress' and method 'onViewClicked'");
    target.mTvModelAddress = Utils.castView(view, R.id.tv_model_address, "field 'mTvModelAddress'", TextView.class);
    viewTvModelAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // Views without click handling use findRequiredViewAsType, which does the lookup and the cast
    // in one call.
    target.mRvIpList = Utils.findRequiredViewAsType(source, R.id.rv_ip_list, "field 'mRvIpList'", RecyclerView.class);
    target.mRvIpuseList = Utils.findRequiredViewAsType(source, R.id.rv_ipuse_list, "field 'mRvIpuseList'", RecyclerView.class);
    target.mRlIpUse = Utils.findRequiredViewAsType(source, R.id.rl_ip_use, "field 'mRlIpUse'", RelativeLayout.class);
    target.mLlIpTop = Utils.findRequiredViewAsType(source, R.id.ll_ip_top, "field 'mLlIpTop'", LinearLayout.class);
    target.mRvTimeList = Utils.findRequiredViewAsType(source, R.id.rv_time_list, "field 'mRvTimeList'", RecyclerView.class);
    target.mRlIpTime = Utils.findRequiredViewAsType(source, R.id.rl_ip_time, "field 'mRlIpTime'", RelativeLayout.class);
    target.mLlIpAddress = Utils.findRequiredViewAsType(source, R.id.ll_ip_address, "field 'mLlIpAddress'", LinearLayout.class);
    target.mTvAddressUnspecified = Utils.findRequiredViewAsType(source, R.id.tv_address_unspecified, "field 'mTvAddressUnspecified'", TextView.class);
    target.mIvAddressUnspecified = Utils.findRequiredViewAsType(source, R.id.iv_address_unspecified, "field 'mIvAddressUnspecified'", ImageView.class);
    target.mTvAddressSpecify = Utils.findRequiredViewAsType(source, R.id.tv_address_specify, "field 'mTvAddressSpecify'", TextView.class);
    target.mRvAddressList = Utils.findRequiredViewAsType(source, R.id.rv_address_list, "field 'mRvAddressList'", RecyclerView.class);
    target.mIvAddressAdd = Utils.findRequiredViewAsType(source, R.id.iv_address_add, "field 'mIvAddressAdd'", ImageView.class);
    target.mLlAddressCity = Utils.findRequiredViewAsType(source, R.id.ll_address_city, "field 'mLlAddressCity'", LinearLayout.class);
    target.mRvShieldList = Utils.findRequiredViewAsType(source, R.id.rv_shield_list, "field 'mRvShieldList'", RecyclerView.class);
    target.mIvShieldAdd = Utils.findRequiredViewAsType(source, R.id.iv_shield_add, "field 'mIvShieldAdd'", ImageView.class);
    target.mLlShieldCity = Utils.findRequiredViewAsType(source, R.id.ll_shield_city, "field 'mLlShieldCity'", LinearLayout.class);
    target.mIvAddressSpecify = Utils.findRequiredViewAsType(source, R.id.iv_address_specify, "field 'mIvAddressSpecify'", ImageView.class);
    target.mTvAddressScreen = Utils.findRequiredViewAsType(source, R.id.tv_address_screen, "field 'mTvAddressScreen'", TextView.class);
    target.mIvAddressScreen = Utils.findRequiredViewAsType(source, R.id.iv_address_screen, "field 'mIvAddressScreen'", ImageView.class);
    target.mSvIpList = Utils.findRequiredViewAsType(source, R.id.sv_ip_list, "field 'mSvIpList'", SpringView.class);
    // From here on, views are bound for clicks only, with no fragment field. Only the local view
    // field keeps each one.
    view = Utils.findRequiredView(source, R.id.iv_use_bottom, "method 'onViewClicked'");
    viewIvUseBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_time_bottom, "method 'onViewClicked'");
    viewIvTimeBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // Like the label listeners above, each bottom icon calls onViewClicked with its own view, so
    // the handler sees the icon's id, not the label's.
    view = Utils.findRequiredView(source, R.id.iv_address_bottom, "method 'onViewClicked'");
    viewIvAddressBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address_add, "method 'onViewClicked'");
    viewRlAddressAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shield_add, "method 'onViewClicked'");
    viewRlShieldAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The unspecified, specify and screen rows each get their own listener but share the single
    // onViewClicked handler.
    view = Utils.findRequiredView(source, R.id.rl_address_unspecified, "method 'onViewClicked'");
    viewRlAddressUnspecified = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address_specify, "method 'onViewClicked'");
    viewRlAddressSpecify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address_screen, "method 'onViewClicked'");
    viewRlAddressScreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  /**
   * Throws on a second call. The local copy of target lets the fragment fields be cleared after
   * this.target is reset.
   */
  @Override
  @CallSuper
  public void unbind() {
    UseModelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Reset before any clearing, so a repeated call hits the exception instead of clearing the
    // fields twice.
    this.target = null;

    // Nulling the fragment's view fields lets the old view tree be collected while the fragment
    // object lives on.
    target.mTvModelUse = null;
    target.mTvModelTime = null;
    target.mTvModelAddress = null;
    target.mRvIpList = null;
    target.mRvIpuseList = null;
    target.mRlIpUse = null;
    target.mLlIpTop = null;
    target.mRvTimeList = null;
    target.mRlIpTime = null;
    target.mLlIpAddress = null;
    target.mTvAddressUnspecified = null;
    target.mIvAddressUnspecified = null;
    target.mTvAddressSpecify = null;
    target.mRvAddressList = null;
    target.mIvAddressAdd = null;
    target.mLlAddressCity = null;
    target.mRvShieldList = null;
    target.mIvShieldAdd = null;
    target.mLlShieldCity = null;
    target.mIvAddressSpecify = null;
    target.mTvAddressScreen = null;
    target.mIvAddressScreen = null;
    target.mSvIpList = null;

    // Each listener is detached before its reference is dropped, so the views no longer call into
    // the fragment after unbind.
    viewTvModelUse.setOnClickListener(null);
    viewTvModelUse = null;
    viewTvModelTime.setOnClickListener(null);
    viewTvModelTime = null;
    viewTvModelAddress.setOnClickListener(null);
    viewTvModelAddress = null;
    viewIvUseBottom.setOnClickListener(null);
    viewIvUseBottom = null;
    viewIvTimeBottom.setOnClickListener(null);
    viewIvTimeBottom = null;
    viewIvAddressBottom.setOnClickListener(null);
    viewIvAddressBottom = null;
    viewRlAddressAdd.setOnClickListener(null);
    viewRlAddressAdd = null;
    viewRlShieldAdd.setOnClickListener(null);
    viewRlShieldAdd = null;
    viewRlAddressUnspecified.setOnClickListener(null);
    viewRlAddressUnspecified = null;
    viewRlAddressSpecify.setOnClickListener(null);
    viewRlAddressSpecify = null;
    viewRlAddressScreen.setOnClickListener(null);
    viewRlAddressScreen = null;
  }
}
