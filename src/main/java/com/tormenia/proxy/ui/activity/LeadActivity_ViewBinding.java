/*
 * Fills LeadActivity's banner and enter button fields from the source view by id, and unbind
 * clears them again. Unbind works once only, because it nulls its own target reference before
 * clearing the fields.
 */
package com.tormenia.proxy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormenia.proxy.R;
import com.tormenia.proxy.utils.bga.BGABanner;

public class LeadActivity_ViewBinding implements Unbinder {
  private LeadActivity target;

  @UiThread
  public LeadActivity_ViewBinding(LeadActivity target, View source) {
    this.target = target;

    // The lookup fails with an exception if the id is missing or the view is not of the given
    // type; the quoted text names the field in that error.
    target.mBannerGuideBackground = Utils.findRequiredViewAsType(source, R.id.banner_guide_background, "field 'mBannerGuideBackground'", BGABanner.class);
    target.mBtnGuideEnter = Utils.findRequiredViewAsType(source, R.id.btn_guide_enter, "field 'mBtnGuideEnter'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeadActivity target = this.target;
    // A second unbind finds the target already null and throws here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBannerGuideBackground = null;
    target.mBtnGuideEnter = null;
  }
}
