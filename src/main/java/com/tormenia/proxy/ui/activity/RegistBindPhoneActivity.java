/*
 * Lets a user attach a phone number to an account, or skip that step and sign in. onCreate binds
 * the layout's views and takes the account name, username and password from the launching intent's
 * extras; when there are no extras it uses only LoginManager's stored login name. One click
 * handler checks the phone and then either the captcha text or the SMS code before calling
 * requestCode or bindPhone, and the next_head view calls login with the saved credentials. Each
 * request posts a JSON body to a path under the server URL, is tagged with this activity, and is
 * cancelled by that tag in onDestroy.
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
import com.tormenia.proxy.manager.LoginManager;
import com.tormenia.proxy.ui.interfaces.CaptchaLoader;
import com.tormenia.proxy.utils.DeviceInfo;
import com.tormenia.proxy.utils.ToastUtils;
import com.tormenia.proxy.utils.common.ClientIdEncoder;
import com.tormenia.proxy.utils.common.PhoneValidator;
import com.tormenia.proxy.widgets.ButtonTimer;

import java.util.HashMap;

import org.json.JSONObject;

public class RegistBindPhoneActivity extends BaseActivity {

    @BindView(R.id.rl_generic_back)
    RelativeLayout mRlGenericBack;
    @BindView(R.id.tv_generic_title)
    TextView mTvGenericTitle;
    @BindView(R.id.et_bind_phone)
    EditText mEtBindPhone;
    @BindView(R.id.et_bind_code)
    EditText mEtBindCode;
    @BindView(R.id.bt_bind_code)
    ButtonTimer mBtBindCode;
    @BindView(R.id.tv_bind_submit)
    TextView mTvBindSubmit;
    @BindView(R.id.et_bind_verfiy)
    EditText mEtBindVerfiy;
    @BindView(R.id.iv_bind_verfiy)
    ImageView mIvBindVerfiy;
    @BindView(R.id.next_head)
    TextView mNextView;
    /**
     * Overwritten from the phone box on every code-request or submit click, before validation, so
     * it can hold text that then fails the format check.
     */
    private String phone;//用户填写的绑定手机
    private String username;
    /**
     * accountName and password feed login(); with no extras, password keeps its default null and
     * accountName comes from LoginManager.
     */
    String accountName;
    String password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist_bind_phone);
        ButterKnife.bind(this);
        // With extras, all three strings come from the keys name, username and pass, and any
        // absent key yields null; without extras, only accountName is set and username stays null
        // for bindPhone.
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            accountName = bundle.getString("name");
            username = bundle.getString("username");
            password = bundle.getString("pass");
        }else{
            accountName = LoginManager.getInstance().getLoginName();
        }
        initTitle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests still pending from requestCode, bindPhone or login, all of which are
        // tagged with this activity.
        OkGo.getInstance().cancelTag(this);
    }

    public void initTitle(){
        mTvGenericTitle.setText("绑定手机号");
        // The next_head view starts hidden in effect until shown here; clicking it runs login()
        // with the stored credentials instead of binding a phone.
        mNextView.setVisibility(View.VISIBLE);
    }

    /**
     * One handler serves five views. Both sending paths check in the same order (empty phone,
     * PhoneValidator format, then the second field) and show a toast at the first failure without
     * sending anything.
     */
    @OnClick({R.id.bt_bind_code, R.id.tv_bind_submit, R.id.iv_bind_verfiy, R.id.rl_generic_back, R.id.next_head})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_bind_code:
                phone = mEtBindPhone.getText().toString();
                // Requesting a code needs the captcha text; the SMS code box is not read on this
                // path.
                String verfiy = mEtBindVerfiy.getText().toString();

                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show(getString(R.string.et_is_phone_empty));
                } else if (PhoneValidator.isValid(phone)) {
                    if (EmptyUtils.isNotEmpty(verfiy)) {
                        requestCode(phone, verfiy);
                    } else {
                        ToastUtils.show(getString(R.string.et_is_verify_empty));
                    }
                } else {
                    ToastUtils.show("手机号格式不正确!");
                }
                break;
            case R.id.tv_bind_submit:
                // Submit reads the SMS code box instead of the captcha text, so a valid phone with
                // an empty code box shows the et_is_code_empty toast.
                phone = mEtBindPhone.getText().toString();
                String phoneCode = mEtBindCode.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show(getResources().getString(R.string.et_is_phone_empty));
                } else if (PhoneValidator.isValid(phone)) {
                    if (EmptyUtils.isNotEmpty(phoneCode)) {
                        bindPhone(phone,phoneCode);
                    } else {
                        ToastUtils.show(getString(R.string.et_is_code_empty));
                    }
                } else {
                    ToastUtils.show("手机号格式不正确!");
                }
                break;
            case R.id.iv_bind_verfiy:
                refreshVerifyImage();
                break;
            case R.id.rl_generic_back:
                onBackPressed();
                break;
            case R.id.next_head:
                login(accountName,password);
                break;
            default:
                break;
        }
    }

    public void refreshVerifyImage(){
        CaptchaLoader.loadCaptcha(mIvBindVerfiy);
    }

    @Override
    public void onStart() {
        super.onStart();
        refreshVerifyImage();
    }

    /**
     * Posts num, code and verify as one JSON object to account/get_code_new_test. The headers from
     * HeaderFactory.createHeaders are added to the shared OkGo instance first, so they also ride
     * on later requests made through it. RegistCodeCallback, given this activity twice, a loading
     * text and true, handles the reply.
     */
    public void requestCode(String phone, String verify) {
        HashMap<String, String> params = new HashMap<>();
        params.put("num", phone);
        params.put("code", "rst_pass");
        params.put("verify", verify);
        JSONObject jsonObject = new JSONObject(params);
        OkGo.getInstance().addCommonHeaders(HeaderFactory.createHeaders(this));
        OkGo.post(AppContext.getInstance().getServerUrl() + "account/get_code_new_test")
                .tag(this)
                .upJson(jsonObject.toString())
                .execute(new RegistCodeCallback(this,this, "加载中...", true));
    }

    /**
     * Sends the username from the extras, the entered phone and SMS code, the app version, and a
     * client id encoded from DeviceInfo to account/set_phone_bind; RegistBindCallback handles the
     * reply.
     */
    public void bindPhone(String phone,String code){
        HashMap<String,String> params = new HashMap<String,String>();
        params.put("version",AppContext.versionName);
        params.put("username",username);
        params.put("phone",phone);
        params.put("phone_code",code);
        params.put("client_id",ClientIdEncoder.encode(new DeviceInfo(AppContext.getInstance()).getInfo().toString()));
        JSONObject jsonObject=new JSONObject(params);
        OkGo.getInstance().addCommonHeaders(HeaderFactory.createHeaders(this));
        OkGo.post(AppContext.getInstance().getServerUrl()+"account/set_phone_bind")
                .tag(this)
                .upJson(jsonObject.toString())
                .execute(new RegistBindCallback(this));
    }

    /**
     * Signs in through account/login_v2 with the given name and password, the encoded client id
     * and LoginManager's device token; RegistLoginCallback also receives the password.
     */
    public void login(String accountName,String password){
        HashMap<String,String> params = new HashMap<String,String>();
        params.put("username", accountName);
        params.put("password",password);
        params.put("client_id",ClientIdEncoder.encode(new DeviceInfo(AppContext.getInstance()).getInfo().toString()));
        params.put("device_token", LoginManager.getInstance().getDeviceToken());
        JSONObject jsonObject=new JSONObject(params);
        OkGo.getInstance().addCommonHeaders(HeaderFactory.createHeaders(this));
        OkGo.post(AppContext.getInstance().getServerUrl()+"account/login_v2")
                .tag(this)
                .upJson(jsonObject.toString())
                .execute(new RegistLoginCallback(this,password));
    }
}
