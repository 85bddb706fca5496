/*
 * Binds a CollectModelFragment to its inflated layout. The constructor finds each required child
 * view under the source root and assigns the typed ones to the fragment's fields. It sends clicks
 * on eleven views to the fragment's single onViewClicked(View) handler. The views that carry
 * listeners are also kept in private fields here so that unbind can detach them. unbind undoes
 * this once: it drops the fragment reference, nulls every field it set on the fragment and clears
 * each listener, so it works only after the constructor has run and only a single time.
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

public class CollectModelFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private CollectModelFragment target;

  /**
   * Each of the eleven view fields below holds a view that got a click listener in the
   * constructor, so unbind can clear that listener later. Views that only fill fragment fields are
   * not stored in this class.
   */
  private View viewTvModelUse;

  private View viewTvModelTime;

  private View viewTvModelAddress;

  private View viewIvUseBottom;

  private View viewIvTimeBottom;

  private View viewIvAddressBottom;

  private View viewRlAddressAdd;

  private View viewRlShieldAdd;

  private View viewRlAddressUnspecified;

  private View viewRlAddressSpecify;

  private View viewRlAddressScreen;

  /**
   * Must run on the UI thread with a source that already holds the inflated layout. If a view id
   * is missing from source, the lookup throws, and the quoted description names the field or
   * method in that error. Binding therefore fails at once instead of leaving a null field behind.
   */
  @UiThread
  public CollectModelFragment_ViewBinding(final CollectModelFragment target, View source) {
    this.target = target;

    // Reused for each lookup that also needs a listener. Its current value is copied into the
    // matching view field before the next lookup overwrites it.
    View view;
    // The first three views are both fragment fields and click targets, so one lookup feeds the
    // cast, the saved view field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_model_use, "field 'mTvModelUse' and method 'onViewClicked'");
    target.mTvModelUse = Utils.castView(view, R.id.tv_model_use, "field 'mTvModelUse'", TextView.class);
    viewTvModelUse = view;
    // Every listener forwards to the same onViewClicked, which must tell the views apart from the
    // View passed in, for example by its id. The debouncing base class filters out a rapid repeat
    // click before it reaches doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_model_time, "field 'mTvModelTime' and method 'onViewClicked'");
    target.mTvModelTime = Utils.castView(view, R.id.tv_model_time, "field 'mTvModelTime'", TextView.class);
    viewTvModelTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_model_address, "field 'mTvModelAddress' and method 'onViewClicked'");
    target.mTvModelAddress = Utils.castView(view, R.id.tv_model_address, "field 'mTvModelAddress'", TextView.class);
    viewTvModelAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views are only assigned, with the type checked in the same call. None of them gets a
    // listener, so none is kept in a field of this class.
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
    // From here on the views get a listener but no fragment field. The lookup therefore has no
    // cast, and the description mentions only the method.
    view = Utils.findRequiredView(source, R.id.iv_use_bottom, "method 'onViewClicked'");
    viewIvUseBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_time_bottom, "method 'onViewClicked'");
    viewIvTimeBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_address_bottom, "method 'onViewClicked'");
    viewIvAddressBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address_add, "method 'onViewClicked'");
    viewRlAddressAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shield_add, "method 'onViewClicked'");
    viewRlShieldAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address_unspecified, "method 'onViewClicked'");
    viewRlAddressUnspecified = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address_specify, "method 'onViewClicked'");
    viewRlAddressSpecify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address_screen, "method 'onViewClicked'");
    viewRlAddressScreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * An override must call super, as the annotation requires. Reading target into a local first
   * lets the field be nulled before cleanup runs, so any later call hits the IllegalStateException
   * instead of repeating the cleanup.
   */
  @Override
  @CallSuper
  public void unbind() {
    CollectModelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields stops it from holding views of a layout that is being torn
    // down. Any access to these fields afterwards sees null until a new binding is made.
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

    // Each listener is removed before its field is nulled, because the anonymous listener captured
    // the fragment. Without this step the view would keep forwarding clicks to a fragment that has
    // already been unbound.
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
