/*
 * Lets a signed-in user change their password, guarded by an image captcha. The captcha loads on
 * every onStart and reloads whenever its image is tapped. On submit, the four inputs are checked
 * in a fixed order, and the first failure shows a toast and stops. A valid form goes to
 * submitPassword, which posts old password, new password, captcha and session id as JSON to
 * account/set_pass_test and passes the new password on to ModifyPasswordCallback. onDestroy
 * cancels any request still tagged with this activity.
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
import com.tormenia.proxy.ui.interfaces.CaptchaLoader;
import com.tormenia.proxy.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ModifyPasswordActivity extends BaseActivity {
    @BindView(R.id.tv_generic_title)
    TextView mTvGenericTitle;
    @BindView(R.id.rl_generic_back)
    RelativeLayout mRlGenericBack;
    @BindView(R.id.et_modify_old)
    EditText mEtModifyOld;
    @BindView(R.id.et_modify_new)
    EditText mEtModifyNew;
    @BindView(R.id.et_modify_agin)
    EditText mEtModifyAgin;
    @BindView(R.id.et_modify_code)
    EditText mEtModifyCode;
    @BindView(R.id.iv_modify_code)
    ImageView mIvModifyCode;
    @BindView(R.id.tv_modify_submit)
    TextView mTvModifySubmit;
    /**
     * Written on every submit tap before validation, so it holds the last typed new password even
     * when the form is then rejected.
     */
    private String newPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_password);
        ButterKnife.bind(this);
        setupTitle();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A fresh captcha appears whenever the screen is shown again, not only on first creation.
        refreshCode();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);
    }

    //刷新验证码
    public void refreshCode() {
        CaptchaLoader.loadCaptcha(mIvModifyCode);
    }

    public void setupTitle() {
        mTvGenericTitle.setText("修改密码");
    }

    @OnClick({R.id.rl_generic_back, R.id.iv_modify_code, R.id.tv_modify_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_generic_back:
                onBackPressed();
                break;
            case R.id.iv_modify_code:
                refreshCode();
                break;
            case R.id.tv_modify_submit:
                //提交新密码表单
                String passwordOld = mEtModifyOld.getText().toString();
                newPassword = mEtModifyNew.getText().toString();
                String passwordAgin = mEtModifyAgin.getText().toString();
                String captcha = mEtModifyCode.getText().toString();

                //表单验证
                if (TextUtils.isEmpty(passwordOld)) {
                    ToastUtils.show("旧密码不能为空!");
                    return;
                }
                // Checked before emptiness. Old "abc123" with new "abc123" stops here. Both empty
                // can't reach this line, because an empty old password has already returned.
                if (newPassword.equals(passwordOld)) {
                    ToastUtils.show("新旧密码不能相同");
                    return;
                }
                // New "abcdef" with confirmation "abcdeg" stops here. This check is
                // case-sensitive.
                if (!newPassword.equals(passwordAgin)) {
                    ToastUtils.show("两次输入的新密码不一致!");
                    return;
                }
                // Only reachable with a non-empty old password, so an empty new and confirmation
                // pair lands here.
                if (TextUtils.isEmpty(newPassword)) {
                    ToastUtils.show("新密码不能为空!");
                    return;
                }
                if (TextUtils.isEmpty(captcha)) {
                    ToastUtils.show("验证码不能为空!");
                    return;
                }
                // Counts chars, inclusive at both ends: "12345" (5) is rejected, while 6 through
                // 20 chars pass.
                if (newPassword.length() < 6 || newPassword.length() > 20) {
                    ToastUtils.show("密码长度必须是6~20位");
                    return;
                }
                submitPassword(passwordOld, newPassword, captcha);
                break;
        }
    }

    //提交新密码

    public void submitPassword(String passwordOld, String passwordNew, String captcha) {
        // The session id travels in the JSON body as well as in the headers built by
        // HeaderFactory.
        Map<String, Object> map = new HashMap<>();
        map.put("password", passwordOld);
        map.put("new_password", passwordNew);
        map.put("verify", captcha);
        map.put("session_id", LoginManager.getInstance().getSessionId());
        JSONObject jsonobject = new JSONObject(map);
        OkGo.getInstance().addCommonHeaders(HeaderFactory.createSessionHeaders(this));
        // Tagged with this activity so onDestroy can cancel it.
        PostRequest request = OkGo.post(AppContext.getInstance().getServerUrl() + "account/set_pass_test").tag(this).upJson(jsonobject.toString());
        request.execute(new ModifyPasswordCallback(this, passwordNew));
    }

}
