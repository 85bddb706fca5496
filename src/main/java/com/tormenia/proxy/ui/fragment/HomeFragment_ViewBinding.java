/*
 * Connects HomeFragment's annotated view fields to the views found under a source view and sends
 * clicks on seven of them to HomeFragment.onClick, whose switch picks the action by view id. The
 * constructor looks up each view by id, casts it to the field's type and stores it on the target,
 * and it keeps the clickable views in its own fields. unbind clears the target's view fields and
 * detaches those listeners; it works once, and a second call throws IllegalStateException.
 */
package com.tormenia.proxy.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tormenia.proxy.R;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which uses it to detect a second call.
     */
    private HomeFragment target;

    /**
     * The clickable views are kept here only so unbind can remove their listeners.
     */
    private View viewRlWeixin;
    private View viewIvCloseWeixin;
    private View viewLlIpBreak;
    private View viewLlIpReconnect;
    private View viewLlIpChange;
    private View viewTvLineSelect;
    private View viewIvHomeKefu;

    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        // The quoted description names the field, and for clickable views the method, in the error
        // raised when an id is missing or the view has the wrong type.
        target.mIvIpLogo = Utils.findRequiredViewAsType(source, R.id.iv_ip_logo, "field 'mIvIpLogo'", ImageView.class);
        View view;
        // Clickable views are looked up once, cast, stored both on the target and here, and then
        // get a listener.
        view = Utils.findRequiredView(source, R.id.rl_weixin, "field 'mRlWeiXin' and method 'onClick'");
        target.mRlWeiXin = Utils.castView(view, R.id.rl_weixin, "field 'mRlWeiXin'", RelativeLayout.class);
        viewRlWeixin = view;
        // The debouncing listener passes each click it accepts to onClick with the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close_weixin, "field 'mIVClose' and method 'onClick'");
        target.mIVClose = Utils.castView(view, R.id.iv_close_weixin, "field 'mIVClose'", ImageView.class);
        viewIvCloseWeixin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Views without a click handler are found and cast in one call and are not kept here.
        target.mRlIpTop = Utils.findRequiredViewAsType(source, R.id.rl_ip_top, "field 'mRlIpTop'", RelativeLayout.class);
        target.mTvValidityTime = Utils.findRequiredViewAsType(source, R.id.tv_validity_time, "field 'mTvValidityTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_line_select, "field 'mTvLine' and method 'onClick'");
        target.mTvLine = Utils.castView(view, R.id.tv_line_select, "field 'mTvLine'", TextView.class);
        viewTvLineSelect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_ip_change, "field 'mLlIpChange' and method 'onClick'");
        target.mLlIpChange = Utils.castView(view, R.id.ll_ip_change, "field 'mLlIpChange'", LinearLayout.class);
        viewLlIpChange = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mTvReplaceIp = Utils.findRequiredViewAsType(source, R.id.tv_replace_ip, "field 'mTvReplaceIp'", TextView.class);
        target.mLlValidityTime = Utils.findRequiredViewAsType(source, R.id.ll_validity_time, "field 'mLlValidityTime'", LinearLayout.class);
        target.mRlIpStart = Utils.findRequiredViewAsType(source, R.id.rl_ip_start, "field 'mRlIpStart'", RelativeLayout.class);
        target.mIvIpStart = Utils.findRequiredViewAsType(source, R.id.iv_ip_start, "field 'mIvIpStart'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_ip_break, "field 'mLlIpBreak' and method 'onClick'");
        target.mLlIpBreak = Utils.castView(view, R.id.ll_ip_break, "field 'mLlIpBreak'", LinearLayout.class);
        viewLlIpBreak = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_ip_reconnect, "field 'mLlIpReconnect' and method 'onClick'");
        target.mLlIpReconnect = Utils.castView(view, R.id.ll_ip_reconnect, "field 'mLlIpReconnect'", LinearLayout.class);
        viewLlIpReconnect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mLlIpSuccess = Utils.findRequiredViewAsType(source, R.id.ll_ip_success, "field 'mLlIpSuccess'", LinearLayout.class);
        target.mIvWeixinIcon = Utils.findRequiredViewAsType(source, R.id.iv_weixin_icon, "field 'mIvWeixinIcon'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_home_kefu, "field 'mIvHomeKefu' and method 'onClick'");
        target.mIvHomeKefu = Utils.castView(view, R.id.iv_home_kefu, "field 'mIvHomeKefu'", ImageView.class);
        viewIvHomeKefu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mTvReplaceAddress = Utils.findRequiredViewAsType(source, R.id.tv_replace_address, "field 'mTvReplaceAddress'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local and the field cleared first, so any later call fails the
        // null check.
        HomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mIvIpLogo = null;
        target.mRlWeiXin = null;
        target.mIVClose = null;
        target.mRlIpTop = null;
        target.mTvValidityTime = null;
        target.mTvLine = null;
        target.mLlIpChange = null;
        target.mTvReplaceIp = null;
        target.mLlValidityTime = null;
        target.mRlIpStart = null;
        target.mIvIpStart = null;
        target.mLlIpBreak = null;
        target.mLlIpReconnect = null;
        target.mLlIpSuccess = null;
        target.mIvWeixinIcon = null;
        target.mIvHomeKefu = null;
        target.mTvReplaceAddress = null;

        // The anonymous listeners capture target, so removing them stops the views from holding
        // the fragment after unbind.
        viewRlWeixin.setOnClickListener(null);
        viewRlWeixin = null;
        viewIvCloseWeixin.setOnClickListener(null);
        viewIvCloseWeixin = null;
        viewTvLineSelect.setOnClickListener(null);
        viewTvLineSelect = null;
        viewLlIpChange.setOnClickListener(null);
        viewLlIpChange = null;
        viewLlIpBreak.setOnClickListener(null);
        viewLlIpBreak = null;
        viewLlIpReconnect.setOnClickListener(null);
        viewLlIpReconnect = null;
        viewIvHomeKefu.setOnClickListener(null);
        viewIvHomeKefu = null;
    }
}
