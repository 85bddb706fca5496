/*
 * Connects ModifyPasswordActivity's fields to the views under a source view and attaches click
 * listeners to three of them: the back layout, the captcha image and the submit text. Each lookup
 * uses ButterKnife's required-view helpers, which throw when an id is absent or the view type
 * doesn't match. The three clickable views are kept in fields so that unbind can remove their
 * listeners after it nulls every activity field. The target is cleared first, which makes a
 * repeated unbind throw instead of running twice.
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
import butterknife.internal.Utils;

import com.tormenia.proxy.R;

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
    private ModifyPasswordActivity target;

    /**
     * Each of these three fields keeps a clickable view only so that unbind can detach its
     * listener.
     */
    private View viewGenericBack;

    private View viewModifyCode;

    private View viewModifySubmit;

    @UiThread
    public ModifyPasswordActivity_ViewBinding(final ModifyPasswordActivity target, View source) {
        this.target = target;

        View view;
        target.mTvGenericTitle = Utils.findRequiredViewAsType(source, R.id.tv_generic_title, "field 'mTvGenericTitle'", TextView.class);
        target.mEtModifyOld = Utils.findRequiredViewAsType(source, R.id.et_modify_old, "field 'mEtModifyOld'", EditText.class);
        target.mEtModifyNew = Utils.findRequiredViewAsType(source, R.id.et_modify_new, "field 'mEtModifyNew'", EditText.class);
        target.mEtModifyAgin = Utils.findRequiredViewAsType(source, R.id.et_modify_agin, "field 'mEtModifyAgin'", EditText.class);
        target.mEtModifyCode = Utils.findRequiredViewAsType(source, R.id.et_modify_code, "field 'mEtModifyCode'", EditText.class);
        // Clickable views are first fetched as plain View, so the same instance fills the typed
        // field, is stored for unbind, and gets its listener.
        view = Utils.findRequiredView(source, R.id.iv_modify_code, "field 'mIvModifyCode' and method 'onClick'");
        target.mIvModifyCode = Utils.castView(view, R.id.iv_modify_code, "field 'mIvModifyCode'", ImageView.class);
        viewModifyCode = view;
        view.setOnClickListener(new ModifyPasswordCodeClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.rl_generic_back, "field 'mRlGenericBack' and method 'onClick'");
        target.mRlGenericBack = Utils.castView(view, R.id.rl_generic_back, "field 'mRlGenericBack'", RelativeLayout.class);
        viewGenericBack = view;
        view.setOnClickListener(new ModifyPasswordBackClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_modify_submit, "field 'mTvModifySubmit' and method 'onClick'");
        target.mTvModifySubmit = Utils.castView(view, R.id.tv_modify_submit, "field 'mTvModifySubmit'", TextView.class);
        viewModifySubmit = view;
        view.setOnClickListener(new ModifyPasswordSubmitClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        ModifyPasswordActivity target = this.target;
        // A null target means the bindings were already released, and a second unbind is rejected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is nulled, including the non-clickable ones, so the activity keeps no
        // reference to released views.
        target.mTvGenericTitle = null;
        target.mEtModifyOld = null;
        target.mEtModifyNew = null;
        target.mEtModifyAgin = null;
        target.mEtModifyCode = null;
        target.mIvModifyCode = null;
        target.mTvModifySubmit = null;
        target.mRlGenericBack = null;

        // Each stored view loses its listener before the reference is dropped.
        viewGenericBack.setOnClickListener(null);
        viewGenericBack = null;
        viewModifyCode.setOnClickListener(null);
        viewModifyCode = null;
        viewModifySubmit.setOnClickListener(null);
        viewModifySubmit = null;
    }
}
