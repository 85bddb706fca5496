/*
 * Wires RegistSuccessActivity's four view fields and its two click targets. The constructor finds
 * each required view by id and casts it into the activity field. For the back control and the
 * login button it also installs a debouncing listener that forwards to target.onClick. unbind
 * nulls target first, so a second call throws, then clears the four fields and removes both
 * listeners.
 */
package com.tormenia.proxy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tormenia.proxy.R;

public class RegistSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null here means the bindings are already gone.
   */
  private RegistSuccessActivity target;

  private View viewGenericBack;

  /**
   * Held so unbind can remove the listener it put on the login button.
   */
  private View viewRegistLogin;

  @UiThread
  public RegistSuccessActivity_ViewBinding(final RegistSuccessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_generic_back, "field 'mRlGenericBack' and method 'onClick'");
    target.mRlGenericBack = Utils.castView(view, R.id.rl_generic_back, "field 'mRlGenericBack'", RelativeLayout.class);
    viewGenericBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvGenericTitle = Utils.findRequiredViewAsType(source, R.id.tv_generic_title, "field 'mTvGenericTitle'", TextView.class);
    // The login button goes through the same find, cast and listener steps as the back control.
    view = Utils.findRequiredView(source, R.id.tv_regist_login, "field 'mTvRegistLogin' and method 'onClick'");
    target.mTvRegistLogin = Utils.castView(view, R.id.tv_regist_login, "field 'mTvRegistLogin'", TextView.class);
    viewRegistLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound as a field only; this text view takes no clicks, and initView may replace its text.
    target.mTypetv = Utils.findRequiredViewAsType(source, R.id.tv_type_text, "field 'mTypetv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistSuccessActivity target = this.target;
    // A repeated unbind throws here because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlGenericBack = null;
    target.mTvGenericTitle = null;
    target.mTvRegistLogin = null;
    target.mTypetv = null;

    // Listeners are detached after the activity's fields are nulled, using the view references
    // kept at construction.
    viewGenericBack.setOnClickListener(null);
    viewGenericBack = null;
    viewRegistLogin.setOnClickListener(null);
    viewRegistLogin = null;
  }
}
