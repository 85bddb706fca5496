/*
 * Runs the login screen. onCreate fills the form from saved credentials when remember password is
 * set and adds focus listeners to both fields. Submit checks that both fields are non-empty, then
 * posts username, password, device token and an encoded client id. LoginActivityLoginCallback
 * receives this activity and the typed password. A LoginEvent on the main thread refills the form,
 * and the register and forget links open their own screens.
 */
package com.tormenia.proxy.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.lzy.okgo.model.HttpHeaders;
import com.tormenia.proxy.AppContext;
import com.tormenia.proxy.HeaderFactory;
import com.tormenia.proxy.R;
import com.tormenia.proxy.event.LoginEvent;
import com.tormenia.proxy.manager.LoginManager;
import com.tormenia.proxy.utils.DeviceInfo;
import com.tormenia.proxy.utils.ToastUtils;
import com.tormenia.proxy.utils.common.ClientIdEncoder;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {
  @BindView(R.id.iv_login_name) ImageView mIvLoginName;
  @BindView(R.id.iv_login_pass) ImageView mIvLoginPass;
  @BindView(R.id.btn_login_submit) Button mBtnLoginSubmit;
  @BindView(R.id.et_login_name) EditText mEtLoginName;
  @BindView(R.id.rl_login_name) RelativeLayout mRlLoginName;
  @BindView(R.id.et_login_password) EditText mEtLoginPassword;
  @BindView(R.id.rl_login_password) RelativeLayout mRlLoginPassword;
  @BindView(R.id.tv_login_forget) TextView mTvLoginForget;
  @BindView(R.id.cb_login_pass) CheckBox mCbLoginPass;
  @BindView(R.id.btn_login_regist) Button mBtnLoginRegist;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_login);
    ButterKnife.bind(this);
    restoreLoginInfo();
  }

  /**
   * restore saved login information.
   */
  public void restoreLoginInfo() {
    // Entering the login screen clears the logged-in flag first, whether or not saved credentials
    // exist.
    LoginManager.getInstance().setLoggedIn(false);
    if (LoginManager.getInstance().isRememberPassword()) {
      this.mCbLoginPass.setChecked(true);
      String mobile = LoginManager.getInstance().getLoginName();
      String password = LoginManager.getInstance().getLoginPassword();
      // Fields are filled only when both the saved name and password are non-empty. Otherwise they
      // stay blank even though the checkbox is checked.
      if (!TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(password)) {
        this.mEtLoginName.setText(mobile);
        this.mEtLoginPassword.setText(password);
      }
    } else {
      this.mCbLoginPass.setChecked(false);
    }

    // Focus listeners are attached on every call, in both remember branches.
    mEtLoginName.setOnFocusChangeListener(new LoginActivityNameFocusListener(this));
    mEtLoginPassword.setOnFocusChangeListener(new LoginActivityPasswordFocusListener(this));
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Cancels any login request still tagged with this activity.
    OkGo.getInstance().cancelTag(this);
  }

  @OnClick({ R.id.btn_login_regist, R.id.btn_login_submit, R.id.tv_login_forget })
  public void onClick(View v) {

    switch (v.getId()) {
      case R.id.btn_login_submit:
        String mobile = this.mEtLoginName.getText().toString();
        String password = this.mEtLoginPassword.getText().toString();
        // The negated isNotEmpty catches empty input. The name is checked first, so with both
        // fields empty only the name message appears and login is not called.
        if (!EmptyUtils.isNotEmpty(mobile)) {
          ToastUtils.show(getResources().getString(R.string.et_is_name_empty));
          return;
        }
        if (!EmptyUtils.isNotEmpty(password)) {
          ToastUtils.show(getResources().getString(R.string.et_is_password_empty));
          return;
        }
        // Only a pair of non-empty values reaches login; no other check is made on the name here.
        login(mobile, password);
        break;
      case R.id.btn_login_regist:
        // Register and forget screens open on top without finishing this one, so back returns to
        // the login form.
        startActivity(new Intent(this, RegistActivity.class));
        break;
      case R.id.tv_login_forget:
        startActivity(new Intent(this, ForGetActivity.class));
        break;
    }
  }

  /**
   * fills the login form from a login event
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessage(LoginEvent loginEvent) {
    // All three values are set from the event as given, replacing any text the user typed.
    mCbLoginPass.setChecked(loginEvent.isRememberPassword());
    mEtLoginName.setText(loginEvent.getName());
    mEtLoginPassword.setText(loginEvent.getPassword());
  }

  public void login(final String mobile, final String password) {
    HashMap<String, String> tempParams = new HashMap<>();
    tempParams.put("username", mobile);
    tempParams.put("password", password);
    tempParams.put("device_token", LoginManager.getInstance().getDeviceToken());
    // The device id is converted to a string and passed through ClientIdEncoder before being sent
    // as client_id.
    tempParams.put("client_id", ClientIdEncoder.encode(new DeviceInfo(AppContext.getInstance()).getDeviceId().toString()));
    JSONObject jsonObject = new JSONObject(tempParams);
    // Plain headers are used here, not the session headers used for the server list, and they are
    // added to OkGo's shared common headers.
    HttpHeaders headers = HeaderFactory.createHeaders(this);
    OkGo.getInstance().addCommonHeaders(headers);
    OkGo.<String>post(AppContext.getInstance().getServerUrl() + "account/login_v2").tag(this)
        .upJson(jsonObject.toString())
        .execute(new LoginActivityLoginCallback(this, password));
  }
}
