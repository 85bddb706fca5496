/*
 * Binds a phone number to an account. The username comes from the "name" extra, or from
 * LoginManager when the intent has no extras. onStart loads a fresh image captcha. The code button
 * checks the phone, then posts it with the captcha text to account/get_code_new_test. Submit
 * checks the phone and SMS code, then posts version, username, phone, code and an encoded device
 * id to account/set_phone. Both requests add session headers to OkGo's shared headers and are
 * tagged with the activity, which cancels them in onDestroy.
 */
package com.tormenia.proxy.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.tormenia.proxy.manager.LoginManager;
import com.tormenia.proxy.utils.DeviceInfo;
import com.tormenia.proxy.utils.ToastUtils;
import com.tormenia.proxy.utils.common.ClientIdEncoder;
import com.tormenia.proxy.utils.common.PhoneValidator;
import com.tormenia.proxy.ui.interfaces.CaptchaLoader;
import com.tormenia.proxy.widgets.ButtonTimer;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 绑定手机号
 */
public class BindPhoneActivity extends BaseActivity {
    @BindView(R.id.rl_generic_back)
    RelativeLayout mRlGenericBack;
    @BindView(R.id.tv_generic_title)
    TextView mTvGenericTitle;
    @BindView(R.id.et_bind_phone)
    EditText mEtBindPhone;   //手机号码
    @BindView(R.id.et_bind_verfiy)
    EditText mEtBindVerfiy;  //验证码输入框
    @BindView(R.id.bt_bind_code)
    ButtonTimer mBtBindCode;  //验证码按钮
    @BindView(R.id.et_bind_code)
    EditText mEtBindCode;    //手机输入验证码,输入框
    @BindView(R.id.tv_bind_submit)
    TextView mTvBindSubmit;  //绑定用户手机号
    @BindView(R.id.iv_bind_local_code)
    ImageView mIvBindLocalCode;   //本地验证码图片
    @BindView(R.id.iv_bind_verfiy)
    ImageView mIvBindVerfiy;    //图形验证码图片
    @BindView(R.id.et_bind_local_code)
    EditText mEtBindLocalCode;   //输入本地验证码
    private String userName;
    /**
     * Overwritten from the input on each code or submit tap, so it holds whatever the field showed
     * at the latest tap.
     */
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        // The fallback applies only when the intent has no extras at all. Extras that lack "name"
        // leave userName null, and that null is sent in bindPhone.
        if (bundle != null) {
            userName = bundle.getString("name");
        } else {
            userName = LoginManager.getInstance().getLoginName();
        }
        initTitle();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);//cancel tag
    }

    public void initTitle() {
        mTvGenericTitle.setText("绑定手机号");
    }


    @OnClick({R.id.rl_generic_back, R.id.bt_bind_code, R.id.tv_bind_submit, R.id.iv_bind_verfiy, R.id.iv_bind_local_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_generic_back: //返回键
                onBackPressed();
                break;
            case R.id.bt_bind_code: //验证码
                phone = mEtBindPhone.getText().toString();
                // The image-captcha text is passed on even when empty; only the phone is validated
                // before sending.
                String verify = mEtBindVerfiy.getText().toString();
                // The checks run in order: empty first, then format. An empty phone therefore gets
                // the empty-phone message and never reaches PhoneValidator.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show(getResources().getString(R.string.et_is_phone_empty));
                } else {
                    if (PhoneValidator.isMobileNumber(phone)) {
                        sendCode(phone, verify);
                    } else {
                        ToastUtils.show("手机号格式不正确");
                    }
                }
                break;
            case R.id.tv_bind_submit: //确定
                phone = mEtBindPhone.getText().toString();
                String code = mEtBindCode.getText().toString();
              if (TextUtils.isEmpty(phone)||TextUtils.isEmpty(code)) {
                    // The empty phone takes precedence. With both fields empty, the empty-phone
                    // message shows; with a phone but no code, the empty-code message shows.
                    ToastUtils.show(getResources().getString(TextUtils.isEmpty(phone) ? R.string.et_is_phone_empty : R.string.et_is_code_empty));
                } else {
                  // The format is checked only once both fields are present, so a malformed number
                  // with an empty code reports the missing code first.
                  if (PhoneValidator.isMobileNumber(phone)){
                      bindPhone(phone,code);
                  }else{
                      ToastUtils.show("手机号格式不正确");
                  }
                }
                break;
            case R.id.iv_bind_verfiy:
                // Tapping the image loads a new captcha into it.
                CaptchaLoader.loadCaptcha(mIvBindVerfiy);
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Loading in onStart gives a new captcha each time the screen becomes visible again.
        CaptchaLoader.loadCaptcha(mIvBindVerfiy);
    }

    public void sendCode(String phone, String verifyCode) {
        HashMap map = new HashMap();
        map.put("num", phone);
        // The "code" entry is a fixed literal sent on every request; only "num" and "verify" come
        // from user input.
        map.put("code", "rst_pass");
        map.put("verify", verifyCode);
        JSONObject jsonObject = new JSONObject(map);
        OkGo.getInstance().addCommonHeaders(HeaderFactory.createSessionHeaders(this));
        PostRequest request = OkGo.post(AppContext.getInstance().getServerUrl() + "account/get_code_new_test").tag(this)
                .upJson(jsonObject.toString());
        // The callback receives the activity twice, a loading message and a flag; what it does
        // with them is decided inside SendCodeCallback.
        request.execute(new SendCodeCallback(BindPhoneActivity.this, BindPhoneActivity.this, "加载中...", true));
    }

    public void bindPhone(String phone, String code) {
        HashMap map = new HashMap();
        map.put("version", AppContext.versionName);
        // userName is fixed in onCreate. It may be null when the launching intent's extras lack
        // "name".
        map.put("username", userName);
        map.put("phone", phone);
        map.put("phone_code", code);
        // The device UUID is turned into a string and passed through ClientIdEncoder.encode before
        // it is sent as client_id.
        map.put("client_id", ClientIdEncoder.encode(new DeviceInfo(AppContext.getInstance()).getDeviceUuid().toString()));

        JSONObject jsonObject = new JSONObject(map);
        OkGo.getInstance().addCommonHeaders(HeaderFactory.createSessionHeaders(this));
        PostRequest request = OkGo.post(AppContext.getInstance().getServerUrl() + "account/set_phone").tag(this)
                .upJson(jsonObject.toString());
        request.execute(new BindPhoneCallback(BindPhoneActivity.this));
    }
}
