/*
 * Connects MeFragment to its layout and later undoes that connection. The constructor resolves two
 * display views into the fragment's fields. For each of fourteen tappable views it attaches a
 * separate debounced listener that calls the fragment's onClick, and it keeps a reference to each
 * of those views. unbind can succeed only once: it clears the fragment's fields and detaches every
 * listener through the saved references, so the views no longer reach the fragment through their
 * listeners.
 */
package com.tormenia.proxy.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormenia.proxy.R;

/**
 * Binds the two account views of MeFragment and its fourteen click targets, each through its own
 * debounced click listener to onClick.
 */
public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses its null state to refuse a second call.
   */
  private MeFragment target;
  /**
   * Each saved view exists only so unbind can remove the listener set on it; a new clickable view
   * needs a field here, a find-and-set in the constructor and a clearing pair in unbind.
   */
  private View viewTvMeRenew;
  private View viewRlMeAccount;
  private View viewRlMeMeal;
  private View viewRlMeLine;
  private View viewRlMeTerminal;
  private View viewRlMeMsg;
  private View viewRlMeSetting;
  private View viewRlMeDispose;
  private View viewRlMeAbout;
  private View viewRlMeRecords;
  private View viewRlMeUserRecord;
  private View viewRlMeActivity;
  private View viewRlMeVerified;
  private View viewRlMeHelp;

  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing, naming the
    // description given, and also fails when the view is not of the stated class.
    target.mTvDay = Utils.findRequiredViewAsType(source, R.id.tv_me_day, "field 'mTvDay'", TextView.class);
    target.mIvVipLogo = Utils.findRequiredViewAsType(source, R.id.iv_me_vip_logo, "field 'mIvVipLogo'", ImageView.class);
    // The same local is reused for every clickable view, so each one must be stored in its own
    // field before the next lookup, or unbind could not reach it.
    view = Utils.findRequiredView(source, R.id.tv_me_renew, "method 'onClick'");
    viewTvMeRenew = view;
    // Each listener receives both this binding and the fragment, though only the fragment is used
    // when a tap arrives.
    view.setOnClickListener(new MeRenewClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_me_account, "method 'onClick'");
    viewRlMeAccount = view;
    view.setOnClickListener(new MeAccountClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_me_meal, "method 'onClick'");
    viewRlMeMeal = view;
    view.setOnClickListener(new MeMealClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_me_line, "method 'onClick'");
    viewRlMeLine = view;
    view.setOnClickListener(new MeLineClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_me_terminal, "method 'onClick'");
    viewRlMeTerminal = view;
    view.setOnClickListener(new MeTerminalClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_me_msg, "method 'onClick'");
    viewRlMeMsg = view;
    view.setOnClickListener(new MeMsgClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_me_setting, "method 'onClick'");
    viewRlMeSetting = view;
    view.setOnClickListener(new MeSettingClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_me_dispose, "method 'onClick'");
    viewRlMeDispose = view;
    view.setOnClickListener(new MeDisposeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_me_about, "method 'onClick'");
    viewRlMeAbout = view;
    view.setOnClickListener(new MeAboutClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_me_records, "method 'onClick'");
    viewRlMeRecords = view;
    view.setOnClickListener(new MeRecordsClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_me_user_record, "method 'onClick'");
    viewRlMeUserRecord = view;
    view.setOnClickListener(new MeUserRecordClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_me_activity, "method 'onClick'");
    viewRlMeActivity = view;
    view.setOnClickListener(new MeActivityClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_me_verified, "method 'onClick'");
    viewRlMeVerified = view;
    view.setOnClickListener(new MeVerifiedClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_me_help, "method 'onClick'");
    viewRlMeHelp = view;
    view.setOnClickListener(new MeHelpClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    MeFragment target = this.target;
    // Guards against a second unbind, since the first one leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field and listener resets, so if one of those resets throws, the binding
    // already counts as unbound.
    this.target = null;

    target.mTvDay = null;
    target.mIvVipLogo = null;

    // Setting a null listener drops the view's reference to the listener, which holds the
    // fragment; the saved field is then nulled as well.
    viewTvMeRenew.setOnClickListener(null);
    viewTvMeRenew = null;
    viewRlMeAccount.setOnClickListener(null);
    viewRlMeAccount = null;
    viewRlMeMeal.setOnClickListener(null);
    viewRlMeMeal = null;
    viewRlMeLine.setOnClickListener(null);
    viewRlMeLine = null;
    viewRlMeTerminal.setOnClickListener(null);
    viewRlMeTerminal = null;
    viewRlMeMsg.setOnClickListener(null);
    viewRlMeMsg = null;
    viewRlMeSetting.setOnClickListener(null);
    viewRlMeSetting = null;
    viewRlMeDispose.setOnClickListener(null);
    viewRlMeDispose = null;
    viewRlMeAbout.setOnClickListener(null);
    viewRlMeAbout = null;
    viewRlMeRecords.setOnClickListener(null);
    viewRlMeRecords = null;
    viewRlMeUserRecord.setOnClickListener(null);
    viewRlMeUserRecord = null;
    viewRlMeActivity.setOnClickListener(null);
    viewRlMeActivity = null;
    viewRlMeVerified.setOnClickListener(null);
    viewRlMeVerified = null;
    viewRlMeHelp.setOnClickListener(null);
    viewRlMeHelp = null;
  }
}
