/*
 * Binds AccountInfoActivity's nine view fields from the inflated layout. The four clickable ones
 * (back, password, replace phone, replace email) each get a listener object that holds this
 * binding and the target. For each clickable view, the raw view is looked up once, then cast into
 * the typed field, and the same instance is kept locally for unbinding. unbind nulls every target
 * field and detaches the four listeners. It may run only once.
 */
package com.tormenia.proxy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormenia.proxy.R;

public class AccountInfoActivity_ViewBinding implements Unbinder {
    private AccountInfoActivity target;

    @UiThread
    public AccountInfoActivity_ViewBinding(AccountInfoActivity target, View source) {
        this.target = target;

        // One scratch variable is reused for each clickable lookup, so every assignment below must
        // use it before the next findRequiredView overwrites it.
        View view;
        // The description names both the field and the click method, so a missing id produces an
        // error that explains which binding needed it.
        view = Utils.findRequiredView(source, R.id.rl_generic_back, "field 'mRlGenericBack' and method 'onClick'");
        // castView checks that the found view really is a RelativeLayout and throws with the field
        // description if it is not.
        target.mRlGenericBack = Utils.castView(view, R.id.rl_generic_back, "field 'mRlGenericBack'", RelativeLayout.class);
        // A separate reference is kept because unbind nulls the target field but still needs this
        // view to remove its listener.
        backView = view;
        backView.setOnClickListener(new AccountInfoBackClickListener(this,target));
        // Display-only fields take a single typed lookup and get no listener.
        target.mTvGenericTitle = Utils.findRequiredViewAsType(source, R.id.tv_generic_title, "field 'mTvGenericTitle'", TextView.class);
        target.mTvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'mTvAccountName'", TextView.class);
        target.mTvAccountNickname = Utils.findRequiredViewAsType(source, R.id.tv_account_nickname, "field 'mTvAccountNickname'", TextView.class);
        target.mTvBindPhone = Utils.findRequiredViewAsType(source, R.id.tv_bind_phone, "field 'mTvBindPhone'", TextView.class);
        target.mTvBindEmail = Utils.findRequiredViewAsType(source, R.id.tv_bind_email, "field 'mTvBindEmail'", TextView.class);
        // The password, replace-phone and replace-email rows follow the same three steps: raw
        // find, typed cast into the field, then a saved reference with its listener.
        view = Utils.findRequiredView(source, R.id.tv_account_password, "field 'mTvAccountPassword' and method 'onClick'");
        target.mTvAccountPassword = Utils.castView(view, R.id.tv_account_password, "field 'mTvAccountPassword'", TextView.class);
        passwordView = view;
        passwordView.setOnClickListener(new AccountInfoPasswordClickListener(this,target));
        view = Utils.findRequiredView(source, R.id.tv_account_replace_phone, "field 'mTvAccountReplacePhone' and method 'onClick'");
        target.mTvAccountReplacePhone = Utils.castView(view, R.id.tv_account_replace_phone, "field 'mTvAccountReplacePhone'", TextView.class);
        replacePhoneView = view;
        replacePhoneView.setOnClickListener(new AccountInfoReplacePhoneClickListener(this,target));
        view = Utils.findRequiredView(source, R.id.tv_bind_replace_email, "field 'mTvBindReplaceEmail' and method 'onClick'");
        target.mTvBindReplaceEmail = Utils.castView(view, R.id.tv_bind_replace_email, "field 'mTvBindReplaceEmail'", TextView.class);
        replaceEmailView = view;
        replaceEmailView.setOnClickListener(new AccountInfoReplaceEmailClickListener(this,target));


    }
    /**
     * These hold the clickable views only for unbind; if one were left null, unbind would throw
     * when detaching it.
     */
    private View backView,passwordView,replacePhoneView,replaceEmailView;

    @Override
    @CallSuper
    public void unbind() {
        AccountInfoActivity target = this.target;
        // The target doubles as the bound flag; a second unbind throws here before any view is
        // touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields releases the activity's hold on the views. Later access to them in
        // the activity yields null.
        target.mRlGenericBack = null;
        target.mTvGenericTitle = null;
        target.mTvAccountName = null;
        target.mTvAccountNickname = null;
        target.mTvBindPhone = null;
        target.mTvBindEmail = null;
        target.mTvAccountPassword = null;
        target.mTvAccountReplacePhone = null;
        target.mTvBindReplaceEmail = null;

        // Removing each listener breaks the link from the view back to this binding and the
        // activity.
        backView.setOnClickListener(null);
        backView =null;

        passwordView.setOnClickListener(null);
        passwordView =null;

        replacePhoneView.setOnClickListener(null);
        replacePhoneView =null;

        replaceEmailView.setOnClickListener(null);
        replaceEmailView =null;


    }
}
