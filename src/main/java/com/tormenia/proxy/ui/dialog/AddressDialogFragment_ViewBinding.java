/*
 * Generated ButterKnife binding for the address dialog. It assigns the title view and the two
 * lists to the fragment and attaches debouncing click listeners to the close icon and the submit
 * button, and both listeners call onViewClicked with the clicked view. It keeps the two clickable
 * views so that unbind can detach their listeners.
 */
package com.tormenia.proxy.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormenia.proxy.R;

public class AddressDialogFragment_ViewBinding implements Unbinder {
  private AddressDialogFragment target;

  private View viewAddressClose;

  private View viewAddressSubmit;

  @UiThread
  public AddressDialogFragment_ViewBinding(final AddressDialogFragment target, View source) {
    this.target = target;

    View view;
    target.mTvAddressTitle = Utils.findRequiredViewAsType(source, R.id.tv_address_title, "field 'mTvAddressTitle'", TextView.class);
    target.mRvAddressProvince = Utils.findRequiredViewAsType(source, R.id.rv_address_province, "field 'mRvAddressProvince'", RecyclerView.class);
    target.mRvAddressCity = Utils.findRequiredViewAsType(source, R.id.rv_address_city, "field 'mRvAddressCity'", RecyclerView.class);
    // The fragment gets no field for the close and submit views, so its switch on the view id is
    // the only way it tells them apart.
    view = Utils.findRequiredView(source, R.id.iv_address_close, "method 'onViewClicked'");
    viewAddressClose = view;
    view.setOnClickListener(new AddressCloseClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_address_submit, "method 'onViewClicked'");
    viewAddressSubmit = view;
    view.setOnClickListener(new AddressSubmitClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressDialogFragment target = this.target;
    // Guards against a second unbind, which would find target already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAddressTitle = null;
    target.mRvAddressProvince = null;
    target.mRvAddressCity = null;

    // Both listeners are detached so the views stop holding the fragment.
    viewAddressClose.setOnClickListener(null);
    viewAddressClose = null;
    viewAddressSubmit.setOnClickListener(null);
    viewAddressSubmit = null;
  }
}
