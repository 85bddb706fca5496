/*
 * Runs personal identity verification as a chain of JSON POSTs. Next checks the form, reads a biz
 * code from the face-check SDK and posts api_certify_auth. startAlipayVerify then opens the SDK
 * with the data from that reply. When the listener sets pendingUserAuth, the next onResume posts
 * user_auth with the same form fields plus certifyId. Every request is tagged with the activity,
 * so onDestroy can cancel the ones still running.
 */
package com.tormenia.proxy.ui.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alipay.mobile.android.verify.sdk.ServiceFactory;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.tormenia.proxy.AppConfig;
import com.tormenia.proxy.HeaderFactory;
import com.tormenia.proxy.R;
import com.tormenia.proxy.event.CountEvent;
import com.tormenia.proxy.helper.UIHelper;
import com.tormenia.proxy.manager.UserInfo;
import com.tormenia.proxy.model.VerifiedStatuEntity;
import com.tormenia.proxy.model.VerifiedauthEntity;
import com.tormenia.proxy.utils.ToastUtils;
import com.tormenia.proxy.utils.common.DateUtils;
import com.tormenia.proxy.utils.common.PreferenceHelper;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 个人实名认证: name and ID number, Alipay face check, then the submit. Steps: 0 form,
 * 1 face check, 2 result (success or failure layout).
 */
public class VerifiedPersonalActivity extends BaseActivity {
    TextView mTvVerifiedOne;
    TextView mTvVerifiedOneTxt;
    TextView mTvVerifiedTwo;
    TextView mTvVerifiedTwoTxt;
    TextView mTvVerifiedThree;
    TextView mTvVerifiedThreeTxt;
    ImageView mIvOne;
    ImageView mIvTwo;
    ImageView mIvThree;
    ImageView mIvFour;
    LinearLayout mLlNoVerified;
    EditText mEtVerifiedName;
    EditText mEtVerifiedCard;
    TextView mTvVerifiedNext;
    TextView mTvCustomer;
    LinearLayout mLlVerifiedSuccess;
    TextView mTvUserName;
    TextView mTvCardName;
    TextView mTvCardNum;
    TextView mTvUse;
    LinearLayout mLlVerifiedFailed;
    TextView mTvUserName2;
    TextView mTvVerifiedAgain;

    /**
     * Added as certify_id by submitUserAuth. It must be set before pendingUserAuth triggers the
     * submit.
     */
    String certifyId;
    /**
     * Read and cleared only in onResume, so the submit waits until the activity is back in the
     * foreground after the face check.
     */
    boolean pendingUserAuth = false;
    /**
     * Read from the SDK only when Next passes validation, and reused in startAlipayVerify.
     */
    private String bizCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verified_personal);
        ButterKnife.bind(this);
        // Status is requested on every creation, including a recreation of the activity.
        loadAuthStatus();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set by AlipayVerifyResultListener when the face check finished.
        if (pendingUserAuth) {
            // The flag is cleared before submitting, so a later resume does not send user_auth a
            // second time.
            pendingUserAuth = false;
            submitUserAuth();
        }
    }

    @Override
    protected void onDestroy() {
        // MainActivity shows its verification prompt again on 996 when it is still needed.
        EventBus.getDefault().post(new CountEvent(996));
        super.onDestroy();
        // Drops requests still running that post() tagged with this activity.
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * Shared by all bound click targets. The back arrow and tv_use both just close the screen.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
            case R.id.tv_use:
                finish();
                break;
            case R.id.tv_customer:
                UIHelper.goWebViewIntent(this, "售后服务", AppConfig.getInstance().getEntity().getServiceUrl());
                break;
            case R.id.tv_verified_again:
                // Goes back to the form step with the outcome layouts hidden.
                updateStep(0, true);
                break;
            case R.id.tv_verified_next:
                // The checks run in order and stop at the first failure, so only one toast is
                // shown: an empty name first, then an empty ID number, then an invalid one.
                if (TextUtils.isEmpty(mEtVerifiedName.getText().toString())) {
                    ToastUtils.showToast("请输入真实姓名");
                    return;
                }
                if (TextUtils.isEmpty(mEtVerifiedCard.getText().toString())) {
                    ToastUtils.showToast("请输入身份证号");
                    return;
                }
                if (!DateUtils.isValidIdCard(mEtVerifiedCard.getText().toString())) {
                    ToastUtils.showToast("请输入真实身份证号");
                    return;
                }
                // The biz code is taken before the request is sent and kept for startAlipayVerify.
                bizCode = ServiceFactory.build().getBizCode(this);
                // Only name, identity and type are sent here. certify_id is added later in
                // submitUserAuth.
                post("api/user_auth/api_certify_auth", verifiedParams(),
                        new VerifiedPersonalAuthCallback(this, this, "认证中，请稍后...", true));
                break;
        }
    }

    private void loadAuthStatus() {
        post("api/user_auth/get_auth_status", new HashMap<String, String>(),
                new VerifiedPersonalStatusCallback(this, this, "加载中，请稍后...", true));
    }

    private void submitUserAuth() {
        // The fields are read again when submitting rather than reusing the map from Next.
        Map<String, String> map = verifiedParams();
        map.put("certify_id", certifyId);
        post("api/user_auth/user_auth", map, new VerifiedPersonalBeanCallback(this, this, "认证中，请稍后...", true));
    }

    /**
     * Builds a new map on each call, so callers can add keys without affecting the other requests.
     */
    private Map<String, String> verifiedParams() {
        Map<String, String> map = new HashMap<>();
        map.put("name", mEtVerifiedName.getText().toString());
        map.put("identity", mEtVerifiedCard.getText().toString());
        map.put("type", "personal");
        return map;
    }

    private void post(String path, Map<String, String> map, StringCallback callback) {
        // The session headers are added as common headers on the shared OkGo instance right before
        // each request, then the map is posted as a JSON body to the Go API base URL plus path.
        OkGo.getInstance().addCommonHeaders(HeaderFactory.createSessionHeaders(this));
        OkGo.post(AppConfig.getInstance().getGoApiUrl() + path)
                .tag(this)
                .upJson(new JSONObject(map).toString())
                .execute(callback);
    }

    /**
     * Starts the Alipay face check with the url and certify id of the reply and the bizCode taken
     * when Next was pressed.
     */
    final void startAlipayVerify(VerifiedauthEntity data) {
        // Moves to the face-check step before the SDK screen opens.
        updateStep(1, true);
        com.alibaba.fastjson.JSONObject params = new com.alibaba.fastjson.JSONObject();
        params.put("url", data.getUrl());
        params.put("certifyId", data.getCertify_id());
        params.put("bizCode", bizCode);
        // The result comes back through AlipayVerifyResultListener, which holds this activity.
        ServiceFactory.build().startService(this, params, new AlipayVerifyResultListener(this));
    }

    final void showPersonalStatus(VerifiedStatuEntity.PersonalBean item) {
        // The verified flag is stored as the string "true". Name and ID number are shown masked
        // with DateUtils.maskText.
        PreferenceHelper.getInstance(this).putString("verified_status", "true");
        mTvUserName.setText(UserInfo.getInstance().getNickname());
        mTvCardName.setText(DateUtils.maskText(item.getName()));
        mTvCardNum.setText(DateUtils.maskText(item.getIdentity()));
    }

    /**
     * Steps up to position are highlighted; step 2 shows the success or the failure layout.
     */
    final void updateStep(int position, boolean success) {
        // Example with position 1: titles and texts 0 and 1 are on and 2 is off; images with index
        // below 2 (0 and 1) are on and 2 and 3 are off. Position 2 turns all four images on, and
        // position 0 turns them all off.
        TextView[] titles = {mTvVerifiedOne, mTvVerifiedTwo, mTvVerifiedThree};
        TextView[] texts = {mTvVerifiedOneTxt, mTvVerifiedTwoTxt, mTvVerifiedThreeTxt};
        ImageView[] images = {mIvOne, mIvTwo, mIvThree, mIvFour};
        int on = ContextCompat.getColor(this, R.color.main_text_check_color);
        int off = ContextCompat.getColor(this, R.color.color_cecece);
        for (int i = 0; i < titles.length; i++) {
            titles[i].setBackgroundResource(i <= position ? R.drawable.account_verified_bg : R.drawable.account_btn_ce_bg);
            texts[i].setTextColor(i <= position ? on : off);
        }
        for (int i = 0; i < images.length; i++) {
            images[i].setBackgroundColor(i < position * 2 ? on : off);
        }
        // The form stays visible on steps 0 and 1. Step 2 replaces it with the success or failure
        // layout.
        mLlNoVerified.setVisibility(position < 2 ? View.VISIBLE : View.GONE);
        mLlVerifiedSuccess.setVisibility(position == 2 && success ? View.VISIBLE : View.GONE);
        mLlVerifiedFailed.setVisibility(position == 2 && !success ? View.VISIBLE : View.GONE);
        // Failure restyles step three with the failed background and red text and puts the
        // nickname on the failure layout.
        if (position == 2 && !success) {
            mTvVerifiedThreeTxt.setText("认证失败");
            mTvVerifiedThree.setBackgroundResource(R.drawable.account_btn_failed_bg);
            mTvVerifiedThreeTxt.setTextColor(ContextCompat.getColor(this, R.color.color_ff6767));
            mTvUserName2.setText(UserInfo.getInstance().getNickname());
        } else if (position == 2) {
            mTvVerifiedThreeTxt.setText("认证成功");
        }
    }
}
