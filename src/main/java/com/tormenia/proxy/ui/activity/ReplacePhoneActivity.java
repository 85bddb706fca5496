/*
 * Binds a new phone number to an account or replaces the current one. onCreate reads the current
 * phone and the account name from the extras, and updateTitle picks the title from whether that
 * phone is empty. The click handler checks the entered phone, then the captcha text to request an
 * SMS code, or the SMS code to submit, calling requestCode or replacePhone; any failed check shows
 * a toast instead. Requests carry session headers, are tagged with this activity and are cancelled
 * in onDestroy.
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

import com.blankj.utilcode.utils.EmptyUtils;
import com.lzy.okgo.OkGo;
import com.tormenia.proxy.AppContext;
import com.tormenia.proxy.HeaderFactory;
import com.tormenia.proxy.R;
import com.tormenia.proxy.ui.interfaces.CaptchaLoader;
import com.tormenia.proxy.utils.DeviceInfo;
import com.tormenia.proxy.utils.ToastUtils;
import com.tormenia.proxy.utils.common.ClientIdEncoder;
import com.tormenia.proxy.utils.common.PhoneValidator;
import com.tormenia.proxy.widgets.ButtonTimer;

import java.util.HashMap;

import org.json.JSONObject;

public class ReplacePhoneActivity extends BaseActivity {
    @BindView(R.id.rl_generic_back)
    RelativeLayout mRlGenericBack;
    @BindView(R.id.tv_generic_title)
    TextView mTvGenericTitle;
    @BindView(R.id.et_replace_phone)
    EditText mEtReplacePhone;
    @BindView(R.id.bt_send_code)
    ButtonTimer mBtSendCode;
    @BindView(R.id.et_replace_code)
    EditText mEtReplaceCode;
    @BindView(R.id.tv_replace_submit)
    TextView mTvReplaceSubmit;
    @BindView(R.id.iv_replace_verfiy)
    ImageView mIvReplaceVerfiy;
    @BindView(R.id.et_replace_verfiy)
    EditText mEtReplaceVerfiy;
    /**
     * Holds the last text read from the phone box, while phone is the number passed in and only
     * decides the title.
     */
    private String inputPhone = "";
    /**
     * Starts as "", so updateTitle sees an empty phone when the screen opens without extras.
     */
    String phone = "";
    private String title;

    private String accountName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_replace_phone);
        ButterKnife.bind(this);
        // Without extras, phone stays "" and accountName stays null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            phone = bundle.getString("phone");
            accountName = bundle.getString("name");
        }
        updateTitle();
    }

    public void updateTitle() {
        // A non-empty current phone means a number is being replaced; an empty one means a number
        // is being bound. For example, extras without a phone key give null, which
        // TextUtils.isEmpty also treats as empty.
        if (!TextUtils.isEmpty(phone)) {
            title = "更换手机号";
        } else {
            title = "绑定手机号";
        }
        mTvGenericTitle.setText(title);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Loads a fresh captcha each time the screen becomes visible; tapping the image loads
        // another.
        CaptchaLoader.loadCaptcha(mIvReplaceVerfiy);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);
    }

    @OnClick({R.id.rl_generic_back, R.id.bt_send_code, R.id.tv_replace_submit, R.id.iv_replace_verfiy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_generic_back:
                onBackPressed();
                break;
            // The checks run in order (empty phone, format, captcha text), and the first failure
            // shows its toast with no request sent.
            case R.id.bt_send_code:
                inputPhone = mEtReplacePhone.getText().toString();
                String verifyCode = mEtReplaceVerfiy.getText().toString();

                if (!TextUtils.isEmpty(inputPhone)) {
                    if (PhoneValidator.isValid(inputPhone)) {
                        if (EmptyUtils.isNotEmpty(verifyCode)) {
                            requestCode(inputPhone, verifyCode);
                        } else {
                            ToastUtils.show(getString(R.string.et_is_verify_empty));
                        }
                    } else {
                        ToastUtils.show("手机号格式不正确!");
                    }
                } else {
                    ToastUtils.show("手机号不能为空!");
                }
                break;
            // Submit reads the SMS code box instead, so a valid number with an empty code shows
            // the code-empty toast.
            case R.id.tv_replace_submit:

                inputPhone = mEtReplacePhone.getText().toString();
                String code = mEtReplaceCode.getText().toString();

                if (!TextUtils.isEmpty(inputPhone)) {
                    if (PhoneValidator.isValid(inputPhone)) {
                        if (!TextUtils.isEmpty(code)) {
                            replacePhone(inputPhone, code);
                        } else {
                            ToastUtils.show("验证码不能为空!");
                        }
                    } else {
                        ToastUtils.show("手机号格式不正确!");
                    }
                } else {

                    ToastUtils.show("手机号不能为空!");
                }
                break;
            case R.id.iv_replace_verfiy:
                CaptchaLoader.loadCaptcha(mIvReplaceVerfiy);
                break;
        }
    }

    /**
     * Sends the same body to the same endpoint as the bind-phone screen, but takes its headers
     * from HeaderFactory.createSessionHeaders, added to the shared OkGo instance before posting.
     * ReplaceCodeCallback handles the reply.
     */
    public void requestCode(String phone, String verify) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("num", phone);
        params.put("code", "rst_pass");
        params.put("verify", verify);
        JSONObject jsonObject = new JSONObject(params);
        OkGo.getInstance().addCommonHeaders(HeaderFactory.createSessionHeaders(this));
        OkGo.post(AppContext.getInstance().getServerUrl() + "account/get_code_new_test")
                .tag(this)
                .upJson(jsonObject.toString())
                .execute(new ReplaceCodeCallback(this, this, "加载中...", true));
    }

    /**
     * Posts the version, the account name from the extras, the new number, the SMS code and a
     * client id encoded from DeviceInfo to account/set_phone; ReplacePhoneCallback handles the
     * reply.
     */
    public void replacePhone(String phoneNum, String code) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("version", AppContext.versionName);
        params.put("username", accountName);
        params.put("phone", phoneNum);
        params.put("phone_code", code);
        params.put("client_id", ClientIdEncoder.encode(new DeviceInfo(AppContext.getInstance()).getInfo().toString()));
        JSONObject jsonObject = new JSONObject(params);
        OkGo.getInstance().addCommonHeaders(HeaderFactory.createSessionHeaders(this));
        OkGo.post(AppContext.getInstance().getServerUrl() + "account/set_phone")
                .tag(this)
                .upJson(jsonObject.toString())
                .execute(new ReplacePhoneCallback(this));
    }
}
