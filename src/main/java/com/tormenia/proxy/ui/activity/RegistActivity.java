/*
 * Drives the registration screen: phone number, password, image captcha, SMS code and agreement
 * checkbox. `onCreate` binds the views, underlines part of the agreement text and loads the first
 * captcha image. Every bound tap goes to `onClick`, which switches on the view id. The send-code
 * button validates the phone and captcha before calling `sendPhoneCode`. The submit button checks
 * the fields in a fixed order before calling `register`. Each request adds common headers to the
 * shared OkGo client and is tagged with this activity, so `onDestroy` can cancel all of them
 * together.
 */
package com.tormenia.proxy.ui.activity;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.utils.EmptyUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.tormenia.proxy.AppConfig;
import com.tormenia.proxy.AppContext;
import com.tormenia.proxy.HeaderFactory;
import com.tormenia.proxy.R;
import com.tormenia.proxy.helper.UIHelper;
import com.tormenia.proxy.manager.LoginManager;
import com.tormenia.proxy.utils.DeviceIdProvider;
import com.tormenia.proxy.utils.ToastUtils;
import com.tormenia.proxy.utils.common.ClientIdEncoder;
import com.tormenia.proxy.utils.common.PhoneValidator;
import com.tormenia.proxy.utils.core.ObjectCheckUtils;
import com.tormenia.proxy.ui.interfaces.CaptchaLoader;
import com.tormenia.proxy.widgets.ButtonTimer;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 描述：注册页面
 *
 */
public class RegistActivity extends BaseActivity {

  @BindView(R.id.rl_generic_back)
  RelativeLayout mRlGenericBack;
  @BindView(R.id.tv_generic_title)
  TextView mTvGenericTitle;
  @BindView(R.id.et_regist_name)
  EditText mEtRegistName;
  @BindView(R.id.rl_regist_name)
  RelativeLayout mRlRegistName;
  @BindView(R.id.et_regist_pass)
  EditText mEtRegistPass;
  @BindView(R.id.iv_regist_check)
  ImageView mIvRegistCheck;
  @BindView(R.id.rl_regist_password)
  RelativeLayout mRlRegistPassword;
  @BindView(R.id.btn_login_submit)
  Button mBtnLoginSubmit;
  @BindView(R.id.checkbox)
  CheckBox mCheckBox;
  @BindView(R.id.tv_agreement)
  TextView mTvAgreement;
  @BindView(R.id.et_regist_verfiy)
  EditText mEtRegistVerfiy;
  @BindView(R.id.iv_regist_verfiy)
  ImageView mIvRegistVerfiy;
  @BindView(R.id.et_regist_phone)
  EditText mRgPhone;
  @BindView(R.id.et_regist_phone_code)
  EditText mRgPhoneCode;
  @BindView(R.id.bt_bind_phone_code)
  ButtonTimer mButtonTimer;

  /**
   * True when the last transformation applied was the plain-text one; each tap on the password row
   * flips it and swaps the transformation to match.
   */
  private boolean eye = true;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_regist);
    ButterKnife.bind(this);
    initViews();
    // The captcha is loaded right away because both sending an SMS code and registering require
    // the user to type its text.
    refreshVerifyCode();
  }

  public void initViews() {
    mTvGenericTitle.setText("注册");
    String agreementStr = mTvAgreement.getText().toString().trim();
    SpannableString spanStr = new SpannableString(agreementStr);
    // The underline runs from index 6 up to, but not including, the last character. For example, a
    // 12-character text gets characters 6 through 10 underlined. The trimmed text must be at least
    // 7 characters long, or the start would pass the end.
    spanStr.setSpan(new UnderlineSpan(), 6, agreementStr.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    mTvAgreement.setText(spanStr);
  }

  /**
   * 刷新图形验证码
   */
  public void refreshVerifyCode() {
    CaptchaLoader.loadCaptcha(mIvRegistVerfiy);
  }

  /**
   * 发送手机验证码
   *
   * @param phone      手机号码
   * @param verifyCode 验证码
   */
  public void sendPhoneCode(String phone, String verifyCode) {
    Map<String, String> map = new HashMap<>();
    map.put("num", phone);
    // The "code" key always carries the fixed value "rst_pass"; only the phone number and captcha
    // text vary per call.
    map.put("code", "rst_pass");
    map.put("verify", verifyCode);

    JSONObject jsonObject = new JSONObject(map);
    // Headers are added to the singleton client, not to this request, so they also apply to every
    // later OkGo request.
    OkGo.getInstance().addCommonHeaders(HeaderFactory.createHeaders(this));
    String url = AppContext.getInstance().getServerUrl() + "account/get_code_new_test";
    PostRequest request = OkGo.post(url)
        .tag(this)
        .upJson(jsonObject.toString());
    request.execute(new RegistSendCodeCallback(this, this, "加载中...", true));
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Cancels every request still pending that was tagged with this activity, including any
    // register, login or SMS-code request.
    OkGo.getInstance().cancelTag(this);
  }

  @OnClick({R.id.rl_generic_back, R.id.rl_regist_password, R.id.btn_login_submit, R.id.tv_agreement, R.id.iv_regist_verfiy, R.id.bt_bind_phone_code })
  public void onClick(View view) {
    // These three values are read on every tap, whichever view was hit, and are shared by the
    // branches below.
    String phone = mRgPhone.getText().toString();
    String code = mRgPhoneCode.getText().toString();
    String verify = mEtRegistVerfiy.getText().toString();
    switch (view.getId()) {
      case R.id.rl_generic_back:
        onBackPressed();
        break;
      case R.id.iv_regist_verfiy:
        refreshVerifyCode();
        break;
      case R.id.rl_regist_password:
        // Selected state on the eye icon mirrors `eye`: selected means the password is shown in
        // plain text.
        if (eye) {
          eye = false;
          mIvRegistCheck.setSelected(false);
          mEtRegistPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
          eye = true;
          mIvRegistCheck.setSelected(true);
          mEtRegistPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        // Forces a redraw so the new transformation shows at once.
        mEtRegistPass.postInvalidate();
        break;
      case R.id.btn_login_submit:
        // 获取手机号码
        String phoneNumber = mRgPhone.getText().toString();
        // 获取密码
        String password = mEtRegistPass.getText().toString();

        if (TextUtils.isEmpty(phoneNumber)) {
          ToastUtils.show(getString(R.string.et_is_phone_empty));
        } else if (PhoneValidator.isPhoneNumber(phone)) {
          if (TextUtils.isEmpty(password)) {
            ToastUtils.show(getResources().getString(R.string.et_is_password_empty));
          } else if (password.length() < 6 || password.length() > 20) {
            ToastUtils.show(getResources().getString(R.string.et_length));
          } else if (!ObjectCheckUtils.isNotEmpty(verify)) {
            ToastUtils.show(getString(R.string.et_is_verify_empty));
          } else if (!ObjectCheckUtils.isNotEmpty(code)) {
            ToastUtils.show(getString(R.string.et_is_code_empty));
          } else if (!mCheckBox.isChecked()) {
            ToastUtils.show("请阅读并同意《示例应用用户协议》");
          } else {
            // The same phone text is passed twice: once as the value handed to the callback, and
            // once as the body's phone field.
            register(phoneNumber, password, verify, phone, code);
          }
        } else {
          ToastUtils.show("手机号格式不正确!");
        }
        break;
      case R.id.bt_bind_phone_code:
        if (TextUtils.isEmpty(phone)) {
          ToastUtils.show(getString(R.string.et_is_phone_empty));
        } else if (PhoneValidator.isPhoneNumber(phone)) {
          // Requesting an SMS code also needs the captcha text, which is sent along with the phone
          // number.
          if (EmptyUtils.isNotEmpty(verify)) {
            sendPhoneCode(phone, verify);
          } else {
            ToastUtils.show(getString(R.string.et_is_verify_empty));
          }
        } else {
          ToastUtils.show("手机号格式不正确!");
        }
        break;
      case R.id.tv_agreement:
        // Any exception thrown while reading the configured agreement address or opening it is
        // only printed, so the tap then has no visible effect.
        try {
          UIHelper.goWebViewIntent(this,"示例应用用户注册协议", AppConfig.getInstance().getEntity().getAgreementUrl());
        } catch (Exception e) {
          e.printStackTrace();
        }
        break;
    }
  }

  /**
   * 注册
   *
   * @param inputPhone 输入手机
   * @param password   密码
   * @param verifyCode 验证码
   * @param phone      手机号
   * @param phoneCode 手机验证码
   */
  public void register(String inputPhone, String password, String verifyCode, String phone, String phoneCode) {
    Map<String, String> map = new HashMap<>();
    map.put("password", password);
    map.put("verify", verifyCode);
    // The promoter field is always sent empty from this screen.
    map.put("promoter", "");
    map.put("version", AppContext.getInstance().getVersionName());
    map.put("platform", "android");
    // The client id is the device id, converted to a string and passed through ClientIdEncoder;
    // `login` builds it the same way.
    map.put("client_id", ClientIdEncoder.encode(new DeviceIdProvider(AppContext.getInstance()).getDeviceId().toString()));
    map.put("phone", phone);
    map.put("phone_code", phoneCode);
    JSONObject jsonObject = new JSONObject(map);

    OkGo.getInstance().addCommonHeaders(HeaderFactory.createHeaders(this));
    String url = AppContext.getInstance().getServerUrl() + "account/reg_new_v3";
    PostRequest request = OkGo.post(url)
        .tag(this)
        .upJson(jsonObject.toString());
    // The callback receives the entered phone and password along with the activity, so the result
    // handling has the credentials without reading the fields again.
    request.execute(new RegistCheckPhoneCallback(this, inputPhone, password));
  }

  /**
   * 登录
   *
   * @param username 用户名
   * @param password 密码
   */
  public void login(String username, String password) {
    Map<String, String> map = new HashMap<>();
    map.put("username", username);
    map.put("password", password);
    // The device token comes from the LoginManager singleton and is sent alongside the
    // credentials.
    map.put("device_token", LoginManager.getInstance().getDeviceToken());
    map.put("client_id", ClientIdEncoder.encode(new DeviceIdProvider(AppContext.getInstance()).getDeviceId().toString()));
    JSONObject jsonObject = new JSONObject(map);
    OkGo.getInstance().addCommonHeaders(HeaderFactory.createHeaders(this));
    String url = AppContext.getInstance().getServerUrl() + "account/login_v2";
    PostRequest request = OkGo.post(url)
        .tag(this)
        .upJson(jsonObject.toString());
    request.execute(new RegistLoginCallback(this, password));
  }
}
