/*
 * Binds the PackageTypeActivity layout to the activity's fields and routes its taps into the
 * activity. The constructor runs on the UI thread. It looks up each required view by id inside
 * `source`, casts it, and writes it into a field of the activity. Seven views also get a
 * debouncing click listener that forwards to `target.onViewClicked(v)`. Those seven views are kept
 * in private fields so that `unbind()` can later remove their listeners and clear every field on
 * the activity. A second `unbind()` call throws.
 */
package com.tormenia.proxy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tormenia.proxy.R;

public class PackageTypeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by `unbind()`; a null value is how `unbind()` detects that
   * it has already run.
   */
  private PackageTypeActivity target;

  /**
   * Each of the following view fields exists only so `unbind()` can remove the click listener from
   * the same view instance that received it.
   */
  private View viewGenericBack;

  private View viewTypeBack;

  private View viewTypeCoupon;

  private View viewPaySave;

  private View viewTypeAlipay;

  private View viewTypeWx;

  private View viewPaySubmit;

  @UiThread
  public PackageTypeActivity_ViewBinding(final PackageTypeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not present under `source`; the description string
    // names the field and handler that needed it, for the error message.
    view = Utils.findRequiredView(source, R.id.rl_generic_back, "field 'mRlGenericBack' and method 'onViewClicked'");
    // castView checks that the found view is a RelativeLayout before assigning it, so a layout
    // change to another widget type fails here at bind time instead of later.
    target.mRlGenericBack = Utils.castView(view, R.id.rl_generic_back, "field 'mRlGenericBack'", RelativeLayout.class);
    viewGenericBack = view;
    // The anonymous listener captures the final `target`, so it keeps a reference to the activity
    // until `unbind()` removes it; the debouncing base class drops a repeat click that arrives in
    // quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that only need a field, with no click handler, are found and cast in a single
    // findRequiredViewAsType call and are not kept locally.
    target.mTvGenericTitle = Utils.findRequiredViewAsType(source, R.id.tv_generic_title, "field 'mTvGenericTitle'", TextView.class);
    target.mTvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'mTvTypeName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_type_back, "field 'mTvTypeBack' and method 'onViewClicked'");
    target.mTvTypeBack = Utils.castView(view, R.id.tv_type_back, "field 'mTvTypeBack'", TextView.class);
    viewTypeBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTypeAccount = Utils.findRequiredViewAsType(source, R.id.tv_type_account, "field 'mTvTypeAccount'", TextView.class);
    target.mTvTypeNum = Utils.findRequiredViewAsType(source, R.id.tv_type_num, "field 'mTvTypeNum'", TextView.class);
    // The coupon view is both stored on the activity and clickable, like the back views above.
    view = Utils.findRequiredView(source, R.id.tv_type_coupon, "field 'mTvTypeCoupon' and method 'onViewClicked'");
    target.mTvTypeCoupon = Utils.castView(view, R.id.tv_type_coupon, "field 'mTvTypeCoupon'", TextView.class);
    viewTypeCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_save, "field 'mTvPaySave' and method 'onViewClicked'");
    target.mTvPaySave = Utils.castView(view, R.id.tv_pay_save, "field 'mTvPaySave'", TextView.class);
    viewPaySave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtPayCode = Utils.findRequiredViewAsType(source, R.id.et_pay_code, "field 'mEtPayCode'", EditText.class);
    target.mTvTypeMoney = Utils.findRequiredViewAsType(source, R.id.tv_type_money, "field 'mTvTypeMoney'", TextView.class);
    target.mTvTypeAlipayMoney = Utils.findRequiredViewAsType(source, R.id.tv_type_alipay_money, "field 'mTvTypeAlipayMoney'", TextView.class);
    target.mTvTypeAlipayCoupon = Utils.findRequiredViewAsType(source, R.id.tv_type_alipay_coupon, "field 'mTvTypeAlipayCoupon'", TextView.class);
    target.mIvTypeAlipay = Utils.findRequiredViewAsType(source, R.id.iv_type_alipay, "field 'mIvTypeAlipay'", ImageView.class);
    target.mIvTypeWx = Utils.findRequiredViewAsType(source, R.id.iv_type_wx, "field 'mIvTypeWx'", ImageView.class);
    target.mRlTypeCoupon = Utils.findRequiredViewAsType(source, R.id.rl_type_coupon, "field 'mRlTypeCoupon'", RelativeLayout.class);
    // This row has a click handler but no activity field, so only the local reference is kept, for
    // `unbind()`.
    view = Utils.findRequiredView(source, R.id.rl_type_alipay, "method 'onViewClicked'");
    viewTypeAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_type_wx, "method 'onViewClicked'");
    viewTypeWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The submit view goes through the same `onViewClicked` as the other six clickable views; the
    // activity must tell them apart by the id of `v`.
    view = Utils.findRequiredView(source, R.id.tv_pay_submit, "method 'onViewClicked'");
    viewPaySubmit = view;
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
    PackageTypeActivity target = this.target;
    // Nulling `this.target` before the fields are cleared makes any later call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields drops its references to the view hierarchy once the
    // bindings are released.
    target.mRlGenericBack = null;
    target.mTvGenericTitle = null;
    target.mTvTypeName = null;
    target.mTvTypeBack = null;
    target.mTvTypeAccount = null;
    target.mTvTypeNum = null;
    target.mTvTypeCoupon = null;
    target.mTvPaySave = null;
    target.mEtPayCode = null;
    target.mTvTypeMoney = null;
    target.mTvTypeAlipayMoney = null;
    target.mTvTypeAlipayCoupon = null;
    target.mIvTypeAlipay = null;
    target.mIvTypeWx = null;
    target.mRlTypeCoupon = null;

    // Removing each listener releases the captured activity reference that the anonymous listener
    // holds.
    viewGenericBack.setOnClickListener(null);
    viewGenericBack = null;
    viewTypeBack.setOnClickListener(null);
    viewTypeBack = null;
    viewTypeCoupon.setOnClickListener(null);
    viewTypeCoupon = null;
    viewPaySave.setOnClickListener(null);
    viewPaySave = null;
    viewTypeAlipay.setOnClickListener(null);
    viewTypeAlipay = null;
    viewTypeWx.setOnClickListener(null);
    viewTypeWx = null;
    viewPaySubmit.setOnClickListener(null);
    viewPaySubmit = null;
  }
}
