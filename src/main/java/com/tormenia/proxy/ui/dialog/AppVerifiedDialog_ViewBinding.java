/*
 * Generated ButterKnife binding for the verification dialog. The close icon is stored on the
 * dialog and also made clickable, while the personal and company views only get listeners, and
 * each listener forwards to onViewClicked. unbind clears the stored icon and detaches all three
 * listeners.
 */
package com.tormenia.proxy.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormenia.proxy.R;

public class AppVerifiedDialog_ViewBinding implements Unbinder {
  private AppVerifiedDialog target;

  private View viewVerifiedClose;

  private View viewVerifiedPersonal;

  private View viewVerifiedCompany;

  @UiThread
  public AppVerifiedDialog_ViewBinding(final AppVerifiedDialog target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so the exception for a missing view
    // says which binding failed.
    view = Utils.findRequiredView(source, R.id.iv_verified_close, "field 'mIvVerifiedClose' and method 'onViewClicked'");
    target.mIvVerifiedClose = Utils.castView(view, R.id.iv_verified_close, "field 'mIvVerifiedClose'", ImageView.class);
    viewVerifiedClose = view;
    view.setOnClickListener(new AppVerifiedCloseClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_verified_personal, "method 'onViewClicked'");
    viewVerifiedPersonal = view;
    view.setOnClickListener(new AppVerifiedPersonalClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_verified_company, "method 'onViewClicked'");
    viewVerifiedCompany = view;
    view.setOnClickListener(new AppVerifiedCompanyClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    AppVerifiedDialog target = this.target;
    // Throws on a second unbind, since target is null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvVerifiedClose = null;

    // Each listener is detached so the views stop referring to the dialog.
    viewVerifiedClose.setOnClickListener(null);
    viewVerifiedClose = null;
    viewVerifiedPersonal.setOnClickListener(null);
    viewVerifiedPersonal = null;
    viewVerifiedCompany.setOnClickListener(null);
    viewVerifiedCompany = null;
  }
}
