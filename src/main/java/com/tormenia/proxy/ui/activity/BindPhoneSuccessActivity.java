/*
 * Screen shown after a phone number is bound. When the launching intent marks the flow as
 * registration, the submit button logs in with the passed name and password. onCreate must run
 * first: it binds the views and reads the extras that onClick and login use. login builds a JSON
 * body, sets shared OkGo headers and posts it, and RegistLoginCallback handles the reply.
 */
package com.tormenia.proxy.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.tormenia.proxy.AppContext;
import com.tormenia.proxy.HeaderFactory;
import com.tormenia.proxy.R;
import com.tormenia.proxy.manager.LoginManager;
import com.tormenia.proxy.utils.DeviceInfo;
import com.tormenia.proxy.utils.common.ClientIdEncoder;
import com.tormenia.proxy.utils.common.DateUtils;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 绑定成功
 */
public class BindPhoneSuccessActivity extends BaseActivity {

    @BindView(R.id.rl_generic_back)
    RelativeLayout mRlGenericBack;
    @BindView(R.id.tv_generic_title)
    TextView mTvGenericTitle;
    @BindView(R.id.tv_bind_submit)
    TextView mTvBindSubmit;
    /**
     * Only when the intent's "regist" extra is true does submit trigger a login; otherwise submit
     * does nothing.
     */
    private boolean isRegister = false;
    private String userName;
    private String password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone_success);
        ButterKnife.bind(this);
        // With no extras, userName and password stay null and isRegister stays false, so submit is
        // inert.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            userName = bundle.getString("name");
            password = bundle.getString("pass");
            isRegister = bundle.getBoolean("regist");
        }
        //初始化Title
        initTitle();
    }


    public void initTitle() {
        mTvGenericTitle.setText("绑定手机号");
    }

    @OnClick({R.id.rl_generic_back, R.id.tv_bind_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_generic_back:
                onBackPressed();
                break;
            case R.id.tv_bind_submit:
                if (isRegister) {
                    login(userName, password);
                }
                break;
        }
    }

    /**
     * Posts the credentials, the device token and an encoded device description to
     * account/login_v2. RegistLoginCallback handles the reply and also receives the plain
     * password.
     */
    public void login(String name, String pass) {
        // The loading dialog is created and, if non-null, dismissed straight away, before the
        // request starts.
        DateUtils.LoadingDialog dialog = DateUtils.createLoadingDialog(this);
        if (dialog != null) {
            dialog.dismiss();
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("username", name);
        params.put("password", pass);
        params.put("device_token", LoginManager.getInstance().getDeviceToken());
        DeviceInfo deviceInfo = new DeviceInfo(AppContext.getInstance());
        // The device description is serialized to JSON text and then passed through
        // ClientIdEncoder before being sent as client_id.
        params.put("client_id", ClientIdEncoder.encode(deviceInfo.toJson().toString()));
        JSONObject jsonObject = new JSONObject(params);

        // Headers are added to the shared OkGo instance, so they also apply to later requests from
        // other screens.
        OkGo.getInstance().addCommonHeaders(HeaderFactory.createHeaders(this));

        // Tagging with this activity lets the request be cancelled by tag.
        OkGo.post(AppContext.getInstance().getServerUrl() + "account/login_v2")
                .tag(this)
                .upJson(jsonObject.toString())
                .execute(new RegistLoginCallback(this, pass));

    }
}
