/*
 * Screen for binding or changing the account e-mail. An "email" intent extra pre-fills the field
 * and picks the title. Send-code and submit both re-read the input, check it locally and then post
 * JSON to the server with shared session headers, with EmailCodeCallback and EmailSubmitCallback
 * handling the replies. Requests are tagged with the activity and cancelled in onDestroy.
 */
package com.tormenia.proxy.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.tormenia.proxy.utils.ToastUtils;
import com.tormenia.proxy.utils.common.PhoneValidator;
import com.tormenia.proxy.widgets.ButtonTimer;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 绑定邮箱界面
 */
public class EmailActivity extends BaseActivity {

  @BindView(R.id.rl_generic_back)
  RelativeLayout mRlGenericBack;
  @BindView(R.id.tv_generic_title)
  TextView mTvGenericTitle;
  @BindView(R.id.et_bind_email)
  EditText mEtBindEmail;
  @BindView(R.id.bt_send_code)
  ButtonTimer mBtSendCode;
  @BindView(R.id.tv_email_submit)
  TextView mTvEmailSubmit;
  @BindView(R.id.et_email_code)
  EditText mEtEmailCode;
  /**
   * Empty by default; an intent without extras keeps it empty, so the title becomes the "bind"
   * variant.
   */
  private String email = "";
  private String title;
  private String code;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_email);
    ButterKnife.bind(this);
    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      // May be null when the key is absent; TextUtils.isEmpty treats null as empty, so initTitle
      // still picks the "bind" title.
      email = bundle.getString("email");
    }
    initTitle();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    OkGo.getInstance().cancelTag(this);
  }

  public void initTitle() {
    if (!TextUtils.isEmpty(email)) {
      title = "更换邮箱";
    } else {
      title = "绑定邮箱";
    }
    mTvGenericTitle.setText(title);
    mEtBindEmail.setText(email);
  }

  @OnClick({R.id.rl_generic_back, R.id.bt_send_code, R.id.tv_email_submit})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.rl_generic_back:
        EmailActivity.this.onBackPressed();
        break;
      case R.id.bt_send_code:
        // The field is re-read on each tap, so edits made after opening the screen are used.
        email = mEtBindEmail.getText().toString();
        if (!TextUtils.isEmpty(email)) {
          if (PhoneValidator.isValidEmail(email)) {
            requestEmailCode(email);
          } else {
            ToastUtils.show("邮箱格式不正确!");
          }
        } else {
          ToastUtils.show("邮箱不能为空!");
        }
        break;
      case R.id.tv_email_submit:
        email = mEtBindEmail.getText().toString();
        code = mEtEmailCode.getText().toString();
        // Checks run in order: empty e-mail, then empty code, then e-mail format; an empty code
        // returns before the format is checked.
        if (!TextUtils.isEmpty(email)) {
          if (TextUtils.isEmpty(code)) {
            ToastUtils.show("验证码不能为空!");
            return;
          }
          if (PhoneValidator.isValidEmail(email)) {
            //绑定邮箱
            bindEmail(email, code);
          } else {
            ToastUtils.show("邮箱格式不正确!");
          }
        } else {
          ToastUtils.show("邮箱不能为空!");
        }
        break;
    }
  }

  /**
   * 绑定邮箱
   */
  public void bindEmail(String email, String code) {
    HashMap<String, String> params = new HashMap<>();
    // The session id is sent in the body as well as through the session headers added below.
    params.put("session_id", LoginManager.getInstance().getSessionId());
    params.put("email", email);
    params.put("email_code", code);
    JSONObject jsonObject = new JSONObject(params);

    // Added to the shared OkGo instance, so these headers persist for later requests.
    OkGo.getInstance().addCommonHeaders(HeaderFactory.createSessionHeaders(this));

    OkGo.post(AppContext.getInstance().getServerUrl() + "account/set_email")
        .tag(this)
        .upJson(jsonObject.toString())
        .execute(new EmailSubmitCallback(this, this, "加载中...", true));
  }

  public void requestEmailCode(String num) {
    HashMap<String, String> params = new HashMap<>();
    // The e-mail address is sent under the key "num".
    params.put("num", num);
    JSONObject jsonObject = new JSONObject(params);

    OkGo.getInstance().addCommonHeaders(HeaderFactory.createSessionHeaders(this));

    OkGo.post(AppContext.getInstance().getServerUrl() + "account/get_code")
        .tag(this)
        .upJson(jsonObject.toString())
        .execute(new EmailCodeCallback(this, this, "加载中...", true));
  }
}
