/*
 * Binds AboutActivity's five TextView fields from the inflated view and attaches listener objects
 * to the four clickable rows. unbind undoes this by nulling the fields and detaching the
 * listeners. The constructor must run before unbind. The target reference doubles as the bound
 * flag, so a second unbind throws instead of running twice.
 */
package com.tormenia.proxy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormenia.proxy.R;

public class AboutActivity_ViewBinding implements Unbinder {
    private AboutActivity target;

    @UiThread
    public AboutActivity_ViewBinding(AboutActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or of another type; the quoted
        // description names the field in that error.
        target.mTvGenericTitle = Utils.findRequiredViewAsType(source, R.id.tv_generic_title, "field 'mTvGenericTitle'", TextView.class);
        target.mTvAboutVersion = Utils.findRequiredViewAsType(source, R.id.tv_about_version, "field 'mTvAboutVersion'", TextView.class);
        target.mTvAboutQq = Utils.findRequiredViewAsType(source, R.id.tv_about_qq, "field 'mTvAboutQq'", TextView.class);
        target.mTvAboutWechat = Utils.findRequiredViewAsType(source, R.id.tv_about_wechat, "field 'mTvAboutWechat'", TextView.class);
        target.mTvAboutPhone = Utils.findRequiredViewAsType(source, R.id.tv_about_phone, "field 'mTvAboutPhone'", TextView.class);
        // The listener receives both this binding and the target. The clicked view is also kept in
        // a field, because unbind needs it to detach the listener.
        backView = Utils.findRequiredView(source, R.id.rl_generic_back, "method 'onViewClicked'");
        backView.setOnClickListener(new AboutBackClickListener(this,target));

        qqView = Utils.findRequiredView(source, R.id.rl_about_qq, "method 'onViewClicked'");
        qqView.setOnClickListener(new AboutQqClickListener(this,target));
        wechatView = Utils.findRequiredView(source, R.id.rl_about_wechat, "method 'onViewClicked'");
        wechatView.setOnClickListener(new AboutWechatClickListener(this,target));
        phoneView = Utils.findRequiredView(source, R.id.rl_about_phone, "method 'onViewClicked'");
        phoneView.setOnClickListener(new AboutPhoneClickListener(this,target));
    }
    /**
     * Only the clickable rows are kept here; the text fields live on the target and are cleared
     * there.
     */
    private View backView,qqView,wechatView,phoneView;

    @Override
    @CallSuper
    public void unbind() {
        AboutActivity target = this.target;
        // A null target means unbind already ran, so a repeated call fails fast here and never
        // touches the already-nulled views below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvGenericTitle = null;
        target.mTvAboutVersion = null;
        target.mTvAboutQq = null;
        target.mTvAboutWechat = null;
        target.mTvAboutPhone = null;

        // Detaching each listener drops its reference to this binding and the activity, so the
        // views no longer keep them reachable.
        backView.setOnClickListener(null);
        backView =null;

        qqView.setOnClickListener(null);
        qqView =null;

        wechatView.setOnClickListener(null);
        wechatView =null;

        phoneView.setOnClickListener(null);
        phoneView =null;
    }
}
