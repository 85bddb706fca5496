/*
 * Binds TerminalDialogFragment's two buttons and gives each one a named debouncing listener that
 * calls the fragment's onClick, where the view id picks the action. unbind clears both fields and
 * both listeners and may run only once.
 */
package com.tormenia.proxy.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormenia.proxy.R;

public class TerminalDialogFragment_ViewBinding implements Unbinder {
  private TerminalDialogFragment target;

  private View viewTerminalCoil;

  private View viewTerminalRenewal;

  @UiThread
  public TerminalDialogFragment_ViewBinding(final TerminalDialogFragment target, View source) {
    this.target = target;

    View view;
    // Throws when the tree lacks the id, and the quoted text names the field in the message.
    view = Utils.findRequiredView(source, R.id.tv_terminal_coil, "field 'mTvTerminalCoil' and method 'onClick'");
    target.mTvTerminalCoil = Utils.castView(view, R.id.tv_terminal_coil, "field 'mTvTerminalCoil'", TextView.class);
    // Kept so that unbind can remove this listener.
    viewTerminalCoil = view;
    view.setOnClickListener(new TerminalCoilClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_terminal_renewal, "field 'mTvTerminalRenewal' and method 'onClick'");
    target.mTvTerminalRenewal = Utils.castView(view, R.id.tv_terminal_renewal, "field 'mTvTerminalRenewal'", TextView.class);
    viewTerminalRenewal = view;
    view.setOnClickListener(new TerminalRenewalClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    TerminalDialogFragment target = this.target;
    // A second call stops here instead of touching null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTerminalCoil = null;
    target.mTvTerminalRenewal = null;

    // Listeners are removed because each one holds the fragment.
    viewTerminalCoil.setOnClickListener(null);
    viewTerminalCoil = null;
    viewTerminalRenewal.setOnClickListener(null);
    viewTerminalRenewal = null;
  }
}
