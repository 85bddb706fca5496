/*
 * Connects an IPModelFragment to the views of its inflated layout and later disconnects it. The
 * constructor looks up each required view by resource id in the source view, stores typed
 * references in the fragment's fields, and attaches a click listener to eleven views. Each
 * listener is built from this binding and the fragment. This binding also keeps its own reference
 * to each of those eleven clicked views, because eight of them are never stored on the fragment
 * and every one needs its listener removed. unbind may run only once; it clears the fragment's
 * fields and detaches every listener.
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
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.tormenia.proxy.R;

public class IPModelFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private IPModelFragment target;

  /**
   * Each clicked view gets its own field here, as do the ten below, so unbind can remove its
   * listener without looking the view up again.
   */
  private View viewModelUse;

  private View viewModelTime;

  private View viewModelAddress;

  private View viewUseBottom;

  private View viewTimeBottom;

  private View viewAddressBottom;

  private View viewAddressAdd;

  private View viewShieldAdd;

  private View viewAddressUnspecified;

  private View viewAddressSpecify;

  private View viewAddressScreen;

  /**
   * Runs on the UI thread. If any id listed here is missing from source, the library lookup
   * throws, and the quoted description names the affected field or method. So the layout must
   * contain every id used in this constructor.
   */
  @UiThread
  public IPModelFragment_ViewBinding(final IPModelFragment target, View source) {
    this.target = target;

    // Scratch reference reused for each view that needs a listener, whether or not it also gets a
    // fragment field.
    View view;
    // For the three mode views, lookup and cast are separate steps so the untyped view can also be
    // kept and given a listener. castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_model_use, "field 'mTvModelUse' and method 'onViewClicked'");
    target.mTvModelUse = Utils.castView(view, R.id.tv_model_use, "field 'mTvModelUse'", TextView.class);
    viewModelUse = view;
    view.setOnClickListener(new IpModelUseClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.tv_model_time, "field 'mTvModelTime' and method 'onViewClicked'");
    target.mTvModelTime = Utils.castView(view, R.id.tv_model_time, "field 'mTvModelTime'", TextView.class);
    viewModelTime = view;
    view.setOnClickListener(new IpModelTimeClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.tv_model_address, "field 'mTvModelAddress' and method 'onViewClicked'");
    target.mTvModelAddress = Utils.castView(view, R.id.tv_model_address, "field 'mTvModelAddress'", TextView.class);
    viewModelAddress = view;
    view.setOnClickListener(new IpModelAddressClickListener(this,target));
    // The views from here through the SpringView get only a typed fragment field and no listener.
    // findRequiredViewAsType does the lookup and the cast in one call and fails on a missing id or
    // a wrong class.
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
    // The views from here on get a listener but no fragment field, so the binding's own field is
    // the only reference kept for detaching later.
    view = Utils.findRequiredView(source, R.id.iv_use_bottom, "method 'onViewClicked'");
    viewUseBottom = view;
    view.setOnClickListener(new IpModelUseBottomClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.iv_time_bottom, "method 'onViewClicked'");
    viewTimeBottom = view;
    view.setOnClickListener(new IpModelTimeBottomClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.iv_address_bottom, "method 'onViewClicked'");
    viewAddressBottom = view;
    view.setOnClickListener(new IpModelAddressBottomClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.rl_address_add, "method 'onViewClicked'");
    viewAddressAdd = view;
    view.setOnClickListener(new IpModelAddressAddClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.rl_shield_add, "method 'onViewClicked'");
    viewShieldAdd = view;
    view.setOnClickListener(new IpModelShieldAddClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.rl_address_unspecified, "method 'onViewClicked'");
    viewAddressUnspecified = view;
    view.setOnClickListener(new IpModelAddressUnspecifiedClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.rl_address_specify, "method 'onViewClicked'");
    viewAddressSpecify = view;
    view.setOnClickListener(new IpModelAddressSpecifyClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.rl_address_screen, "method 'onViewClicked'");
    viewAddressScreen = view;
    view.setOnClickListener(new IpModelAddressScreenClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is nulled, so the fragment's fields can
    // still be cleared below while any repeat call already sees null.
    IPModelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block the fragment holds no references to the bound views, so any access to these
    // fields after unbind yields null.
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

    // Each listener was built with this binding and the fragment, so removing it drops the view's
    // hold on both. Each stored view reference is then released in turn.
    viewModelUse.setOnClickListener(null);
    viewModelUse = null;
    viewModelTime.setOnClickListener(null);
    viewModelTime = null;
    viewModelAddress.setOnClickListener(null);
    viewModelAddress = null;
    viewUseBottom.setOnClickListener(null);
    viewUseBottom = null;
    viewTimeBottom.setOnClickListener(null);
    viewTimeBottom = null;
    viewAddressBottom.setOnClickListener(null);
    viewAddressBottom = null;
    viewAddressAdd.setOnClickListener(null);
    viewAddressAdd = null;
    viewShieldAdd.setOnClickListener(null);
    viewShieldAdd = null;
    viewAddressUnspecified.setOnClickListener(null);
    viewAddressUnspecified = null;
    viewAddressSpecify.setOnClickListener(null);
    viewAddressSpecify = null;
    viewAddressScreen.setOnClickListener(null);
    viewAddressScreen = null;
  }
}
