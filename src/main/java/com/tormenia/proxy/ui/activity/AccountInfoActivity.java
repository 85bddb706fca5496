/*
 * Shows the logged-in account's details and reloads them on every onStart. It posts the session id
 * to account/get_user_all and passes the reply to AccountInfoCallback. Each request is tagged with
 * the activity and cancelled in onDestroy. The click handler opens the password, replace-phone and
 * email screens. The last two copy values from userInfo into Bundle extras and are skipped while
 * userInfo is null.
 */
package com.tormenia.proxy.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.tormenia.proxy.AppContext;
import com.tormenia.proxy.HeaderFactory;
import com.tormenia.proxy.R;
import com.tormenia.proxy.model.UserEnetity;

/**账户信息
 *
 */
public class AccountInfoActivity extends BaseActivity {

    @BindView(R.id.rl_generic_back)
    RelativeLayout mRlGenericBack;
    @BindView(R.id.tv_generic_title)
    TextView mTvGenericTitle;
    @BindView(R.id.tv_account_name)
    TextView mTvAccountName;  //账户名
    @BindView(R.id.tv_account_nickname)
    TextView mTvAccountNickname;  //昵称
    @BindView(R.id.tv_bind_phone)
    TextView mTvBindPhone;  //已绑定手机号
    @BindView(R.id.tv_bind_email)
    TextView mTvBindEmail;   //绑定邮箱

    @BindView(R.id.tv_account_password)
    TextView mTvAccountPassword;  //修改密码
    @BindView(R.id.tv_account_replace_phone)
    TextView mTvAccountReplacePhone;  //更换手机
    @BindView(R.id.tv_bind_replace_email)
    TextView mTvBindReplaceEmail;  //更换邮箱

    /**
     * This class never assigns it. The replace-phone and email branches read it and bail out while
     * it is null.
     */
    UserEnetity userInfo;   //用户信息

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_info);
        ButterKnife.bind(this);
        initTitle();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Loading in onStart rather than onCreate refetches the details each time the screen
        // becomes visible again, such as on return from the phone or email screens.
        loadAccountInfo();  //加载用户信息


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any get_user_all request still pending for this activity, so its callback does
        // not run against a destroyed screen.
        OkGo.getInstance().cancelTag(this);   //cancel tag

    }

    public void initTitle() {
        mTvGenericTitle.setText("账户信息");
    }

    public void loadAccountInfo() {
                // These headers are added to OkGo's shared common headers, so they persist for
                // later requests across the app.
                OkGo.getInstance().addCommonHeaders(HeaderFactory.createSessionHeaders(this));
                PostRequest request = OkGo.post(AppContext.getInstance().getServerUrl() + "account/get_user_all").tag(this).upJson(buildSessionJson());
                request.execute(new AccountInfoCallback(AccountInfoActivity.this));


    }


    @OnClick({R.id.rl_generic_back, R.id.tv_account_password, R.id.tv_account_replace_phone, R.id.tv_bind_replace_email})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_generic_back: //标题返回键
                onBackPressed();
                break;
            case R.id.tv_account_password: //修改密码
                startActivity(new Intent(this, ModifyPasswordActivity.class));
                break;
            case R.id.tv_account_replace_phone://更换手机号
                if (userInfo == null) break; // the account's info has not come back yet
                Intent replacePhoneIntent = new Intent(AccountInfoActivity.this, ReplacePhoneActivity.class);
              Bundle bundle=new  Bundle();
              // The key names "phone" and "name" form the contract with ReplacePhoneActivity;
              // renaming either breaks the hand-off.
              bundle.putString("phone",userInfo.getPhone());
              bundle.putString("name",userInfo.getUsername());
                replacePhoneIntent.putExtras(bundle);
                startActivity(replacePhoneIntent);
                break;
            case R.id.tv_bind_replace_email:  //更换邮箱
                if (userInfo == null) break;
                Intent emailIntent = new Intent(AccountInfoActivity.this, EmailActivity.class);
                Bundle bundle2 =new  Bundle();
                // The key "email" must match what EmailActivity reads. A null email is still put
                // and is sent as a null extra.
                bundle2.putString("email",userInfo.getEmail());
                emailIntent.putExtras(bundle2);
                startActivity(emailIntent);
                break;
        }
    }

}
