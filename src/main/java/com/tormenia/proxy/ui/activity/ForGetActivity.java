/*
 * Runs the forgot-password screen. The user enters a phone number and the text from a captcha
 * image to request an SMS code, then enters that code and a new password twice to submit a reset.
 * Every button goes to onClick, which checks input in a fixed order and shows a toast at the first
 * failure. Only when all checks pass does it call requestCode or submitReset. Both send a JSON
 * POST built from a HashMap, after adding session headers to OkGo's shared headers, and tag the
 * request with the activity so onDestroy can cancel any that are still pending.
 */
package com.tormenia.proxy.ui.activity;

import android.content.Intent;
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

import com.blankj.utilcode.utils.EmptyUtils;
import com.blankj.utilcode.utils.RegexUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.tormenia.proxy.AppContext;
import com.tormenia.proxy.HeaderFactory;
import com.tormenia.proxy.R;
import com.tormenia.proxy.ui.interfaces.CaptchaLoader;
import com.tormenia.proxy.utils.ToastUtils;
import com.tormenia.proxy.widgets.ButtonTimer;

import java.util.HashMap;

import org.json.JSONObject;

public class ForGetActivity extends BaseActivity {

    @BindView(R.id.tv_generic_title)
    TextView mTvGenericTitle;
    @BindView(R.id.et_forget_phone)
    EditText mEtForgetPhone;
    @BindView(R.id.et_forget_code)
    EditText mEtForgetCode;
    @BindView(R.id.bt_send_code)
    ButtonTimer mBtSendCode;
    @BindView(R.id.et_forget_password)
    EditText mEtForgetPassword;
    @BindView(R.id.et_forget_pass_aign)
    EditText mEtForgetPassAign;
    @BindView(R.id.tv_forget_submit)
    TextView mTvForgetSubmit;
    @BindView(R.id.tv_forget_login)
    TextView mTvForgetLogin;
    @BindView(R.id.tv_forget_regist)
    TextView mTvForgetRegist;
    @BindView(R.id.rl_generic_back)
    RelativeLayout mRlGenericBack;
    @BindView(R.id.iv_forget_verfiy)
    ImageView mIvForgetVerfiy;
    @BindView(R.id.et_forget_verfiy)
    EditText mEtForgetVerfiy;

    /**
     * Last values read from the form by onClick; each click re-reads them, and they are also
     * passed explicitly as arguments to the request methods.
     */
    private String phone;
    private String code;
    private String password;
    private String passwordConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        ButterKnife.bind(this);
        initTitle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels only requests tagged with this activity, which both request methods set through
        // tag(this), so their callbacks do not run after the screen is gone.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so the captcha is requested again each time the screen becomes
        // visible, not only on first creation.
        CaptchaLoader.loadCaptcha(mIvForgetVerfiy);
    }

    public void initTitle() {
        mTvGenericTitle.setText("忘记密码");
    }

    @OnClick({R.id.bt_send_code, R.id.tv_forget_submit, R.id.tv_forget_login, R.id.tv_forget_regist, R.id.rl_generic_back, R.id.iv_forget_verfiy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_generic_back:
                onBackPressed();
                break;
            case R.id.bt_send_code:
                phone = mEtForgetPhone.getText().toString();
                String verify = mEtForgetVerfiy.getText().toString();
                // Checks run in order: empty phone, then phone format by RegexUtils.isMobileExact,
                // then a non-empty captcha; for example, a valid phone with an empty captcha field
                // shows the et_is_verify_empty string and sends nothing.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show("请输入绑定手机号");
                } else {
                    if (RegexUtils.isMobileExact(phone)) {
                        if (EmptyUtils.isNotEmpty(verify)) {
                            requestCode(phone, verify);
                        } else {
                            ToastUtils.show(getString(R.string.et_is_verify_empty));
                        }
                    } else {
                        ToastUtils.show("手机号格式不正确");
                    }
                }
                break;
            case R.id.iv_forget_verfiy:
                CaptchaLoader.loadCaptcha(mIvForgetVerfiy);
                break;
            case R.id.tv_forget_submit:
                phone = mEtForgetPhone.getText().toString();
                code = mEtForgetCode.getText().toString();
                password = mEtForgetPassword.getText().toString();
                passwordConfirm = mEtForgetPassAign.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show("请输入绑定手机号");
                } else {
                    if (RegexUtils.isMobileExact(phone)) {
                        if (TextUtils.isEmpty(code)) {
                            ToastUtils.show("请输入验证码");
                        } else {
                            if (TextUtils.isEmpty(password)) {
                                ToastUtils.show("请输入新密码");
                            } else if (password.equals(passwordConfirm)) {
                                submitReset(phone, code, password);
                            } else {
                                ToastUtils.show("两次输入密码不一致");
                            }

                        }
                    } else {
                        ToastUtils.show("手机号格式不正确");
                    }
                }
                break;
            case R.id.tv_forget_login:
                // finish closes this screen and does not start a login activity itself.
                finish();
                break;
            case R.id.tv_forget_regist:
                // Starts registration and closes this screen, so pressing back from registration
                // does not return here.
                startActivity(new Intent(this, RegistActivity.class));
                finish();
                break;
        }
    }

    public void submitReset(String phone, String code, String password) {
        HashMap<String, String> params = new HashMap<>();
        params.put("num", phone);//发送的手机号码
        params.put("password", password);
        params.put("code", code);
        JSONObject jsonObject = new JSONObject(params);
        HttpHeaders headers = HeaderFactory.createSessionHeaders(this);
        // addCommonHeaders puts the session headers on the shared OkGo instance, so they go with
        // every later request the app makes through OkGo, not just this one.
        OkGo.getInstance().addCommonHeaders(headers);
        String url = AppContext.getInstance().getServerUrl() + "account/forget_pwd";
        OkGo.post(url)
                .tag(this)
                .upJson(jsonObject.toString())
                .execute(new ForGetSubmitCallback(this, this,
                        "加载中...", true));
    }

    public void requestCode(String phone, String verify) {
        HashMap<String, String> params = new HashMap<>();
        params.put("num", phone);//发送的手机号码
        // The "code" key carries the fixed value fgt_pass rather than user input, and the captcha
        // text travels under "verify"; the body is for example
        // {"num":"13800138000","code":"fgt_pass","verify":"ab12"}, in whatever order the HashMap
        // yields.
        params.put("code", "fgt_pass");
        params.put("verify", verify);//验证码
        JSONObject jsonObject = new JSONObject(params);
        HttpHeaders headers = HeaderFactory.createSessionHeaders(this);
        OkGo.getInstance().addCommonHeaders(headers);
        String url = AppContext.getInstance().getServerUrl() + "account/get_code_new_test";
        OkGo.post(url)
                .tag(this)
                .upJson(jsonObject.toString())
                .execute(new ForGetCodeCallback(this, this,
                        "加载中...", true));
    }
}
