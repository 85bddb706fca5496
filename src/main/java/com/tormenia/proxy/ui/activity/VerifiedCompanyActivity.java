/*
 * Drives a company real-name verification flow through five on-screen steps, using a server API
 * and a face-verification SDK. onCreate binds the views, reads any return intent, fills the
 * parallel step-view lists and requests the current status. showAuthStatus maps a status to
 * showStep, which picks the visible layout and colours the titles and the eight step images.
 * Entering a name and ID number fetches a biz code and posts a certify request; startFaceVerify
 * later hands a url and certify id, with that biz code, to the SDK. When the app returns with
 * queryResult=true in its intent URI, the next onResume asks for the face result, and a picked
 * image is uploaded before submitCompanyAuth sends everything.
 */
package com.tormenia.proxy.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.android.verify.sdk.ServiceFactory;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.orhanobut.logger.Logger;
import com.tormenia.proxy.AppConfig;
import com.tormenia.proxy.HeaderFactory;
import com.tormenia.proxy.R;
import com.tormenia.proxy.event.CountEvent;
import com.tormenia.proxy.event.TypeMessageEvent;
import com.tormenia.proxy.manager.UserInfo;
import com.tormenia.proxy.model.VerifiedStatuEntity;
import com.tormenia.proxy.model.VerifiedauthEntity;
import com.tormenia.proxy.utils.ImageLoader;
import com.tormenia.proxy.utils.ToastUtils;
import com.tormenia.proxy.utils.common.DateUtils;
import com.tormenia.proxy.utils.common.PreferenceHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 企业实名认证
 */
public class VerifiedCompanyActivity extends BaseActivity {

    @BindView(R.id.iv_one)
    ImageView mIvOne;
    @BindView(R.id.tv_verified_one)
    TextView mTvVerifiedOne;
    @BindView(R.id.tv_verified_one_txt)
    TextView mTvVerifiedOneTxt;
    @BindView(R.id.iv_two)
    ImageView mIvTwo;
    @BindView(R.id.tv_verified_two)
    TextView mTvVerifiedTwo;
    @BindView(R.id.tv_verified_two_txt)
    TextView mTvVerifiedTwoTxt;
    @BindView(R.id.iv_three)
    ImageView mIvThree;
    @BindView(R.id.tv_verified_three)
    TextView mTvVerifiedThree;
    @BindView(R.id.tv_verified_three_txt)
    TextView mTvVerifiedThreeTxt;
    @BindView(R.id.iv_four)
    ImageView mIvFour;
    @BindView(R.id.tv_verified_four)
    TextView mTvVerifiedFour;
    @BindView(R.id.tv_verified_four_txt)
    TextView mTvVerifiedFourTxt;
    @BindView(R.id.iv_five)
    ImageView mIvFive;
    @BindView(R.id.iv_six)
    ImageView mIvSix;
    @BindView(R.id.tv_verified_five)
    TextView mTvVerifiedFive;
    @BindView(R.id.tv_verified_five_txt)
    TextView mTvVerifiedFiveTxt;
    @BindView(R.id.iv_seven)
    ImageView mIvSeven;
    @BindView(R.id.iv_eight)
    ImageView mIvEight;
    @BindView(R.id.ll_no_verified)
    LinearLayout mLlNoVerified;
    @BindView(R.id.et_verified_name)
    EditText mEtVerifiedName;
    @BindView(R.id.et_verified_card)
    EditText mEtVerifiedCard;
    @BindView(R.id.tv_verified_next)
    TextView mTvVerifiedNext;
    @BindView(R.id.ll_yyzz)
    LinearLayout mLlYyzz;
    @BindView(R.id.tv_verified_again)
    TextView mTvVerifiedAgain;
    @BindView(R.id.tv_verified_yyzz_next)
    TextView mTvVerifiedYyzzNext;
    @BindView(R.id.ll_person_verified)
    LinearLayout mLlPersonVerified;
    @BindView(R.id.tv_yyzz_content)
    TextView mTvYyzzContent;
    @BindView(R.id.tv_yyzz_content2)
    TextView mTvYyzzContent2;
    @BindView(R.id.ll_toup_img)
    LinearLayout mLlToupImg;
    @BindView(R.id.ll_verified_urge)
    LinearLayout mLlVerifiedUrge;
    @BindView(R.id.ll_verified_success)
    LinearLayout mLlVerifiedSuccess;
    @BindView(R.id.ll_verified_failed)
    LinearLayout mLlVerifiedFailed;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_customer)
    TextView mTvCustomer;
    @BindView(R.id.tv_use)
    TextView mTvUse;
    @BindView(R.id.tv_user_name_2)
    TextView mTvUserName2;
    @BindView(R.id.ll_verified_personal)
    LinearLayout mLlVerifiedPersonal;
    @BindView(R.id.iv_select_img)
    ImageView mIvSelectImg;
    @BindView(R.id.iv_yz_img)
    ImageView mIvYzImg;
    @BindView(R.id.tv_card_name)
    TextView mTvCardName;
    @BindView(R.id.tv_card_num)
    TextView mTvCardNum;

    /**
     * These are parallel lists, filled in initStepViews and indexed by step number in showStep.
     * They stay empty until that call, so showStep must not run before it.
     */
    private List<TextView> stepTitles = new ArrayList<>();
    private List<TextView> stepTexts = new ArrayList<>();
    private List<ImageView> stepImages = new ArrayList<>();
    private List<LinearLayout> stepLayouts = new ArrayList<>();

    /**
     * No code in this class assigns uploadedImages or certifyId; submitCompanyAuth and
     * queryScanFaceResult send whatever values they hold.
     */
    String uploadedImages;
    String certifyId;
    /**
     * bizCode is set only when the next button passes validation, and startFaceVerify reads it, so
     * it is still null if that step never ran.
     */
    private String bizCode;
    /**
     * handleIntent sets this flag and onResume consumes it, so each return that carries
     * queryResult=true triggers one face-result query.
     */
    boolean pendingFaceResult = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_verified_company);
        ButterKnife.bind(this);
        // The launch intent is read before the step views exist. It only sets pendingFaceResult,
        // which the onResume that follows onCreate then acts on.
        handleIntent(getIntent());

        initStepViews();
        // This request is sent after initStepViews, so the lists that showStep indexes are already
        // filled when any response arrives.
        loadAuthStatus();
    }

    @Override
    protected void onDestroy() {
        // A CountEvent is posted before the activity is torn down, so subscribers are told of the
        // exit whether the screen closed through back, finish or the system.
        EventBus.getDefault().post(new CountEvent(996));
        super.onDestroy();
    }

    private void initStepViews() {
        stepTitles.add(mTvVerifiedOne);
        stepTitles.add(mTvVerifiedTwo);
        stepTitles.add(mTvVerifiedThree);
        stepTitles.add(mTvVerifiedFour);
        stepTitles.add(mTvVerifiedFive);

        stepTexts.add(mTvVerifiedOneTxt);
        stepTexts.add(mTvVerifiedTwoTxt);
        stepTexts.add(mTvVerifiedThreeTxt);
        stepTexts.add(mTvVerifiedFourTxt);
        stepTexts.add(mTvVerifiedFiveTxt);

        // Indexes 0 and 1 both hold mLlNoVerified, so steps 0 and 1 show the same form. Index 5,
        // the failure layout, has no matching title, which is why showStep hides it separately.
        stepLayouts.add(mLlNoVerified);
        stepLayouts.add(mLlNoVerified);
        stepLayouts.add(mLlYyzz);
        stepLayouts.add(mLlPersonVerified);
        stepLayouts.add(mLlVerifiedSuccess);
        stepLayouts.add(mLlVerifiedFailed);

        // There are eight images, two per step: showStep passes postion * 2, so step 3 lights
        // images 0 to 6.
        stepImages.add(mIvOne);
        stepImages.add(mIvTwo);
        stepImages.add(mIvThree);
        stepImages.add(mIvFour);
        stepImages.add(mIvFive);
        stepImages.add(mIvSix);
        stepImages.add(mIvSeven);
        stepImages.add(mIvEight);

        SpannableString content = new SpannableString("1.请提供证件的原件照片或彩色扫描件（正副本均可），文字盖章清晰可辨认。");
        // Span bounds are char offsets into the literal, with the end excluded, so chars 8–11,
        // 13–17 and 30–34 take the highlight colour. Editing the text means recounting these
        // offsets.
        content.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.main_text_check_color)), 8, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        content.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.main_text_check_color)), 13, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        content.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.main_text_check_color)), 30, 35, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvYyzzContent.setText(content);
        mTvYyzzContent.setMovementMethod(new LinkMovementMethod());

        SpannableString content2 = new SpannableString("2.格式要求jpg、png，2M以内。");
        content2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.main_text_check_color)), 6, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        content2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.main_text_check_color)), 10, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        content2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.main_text_check_color)), 14, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvYyzzContent2.setText(content2);
        mTvYyzzContent2.setMovementMethod(new LinkMovementMethod());

        SpannableString content3 = new SpannableString("模拟器实名认证请联系客服  >>");
        content3.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.main_text_check_color)), 8, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvCustomer.setText(content3);
        mTvCustomer.setMovementMethod(new LinkMovementMethod());
    }

    /**
     * Clicks on ids that no case below matches, including both numeric ids, fall through the
     * switch and do nothing.
     */
    @OnClick({R.id.iv_title_left, R.id.ll_toup_img, R.id.tv_verified_next, R.id.tv_verified_again, R.id.tv_verified_yyzz_next, R.id.tv_use, R.id.ll_verified_personal, 2131296907, 2131296615})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.tv_use:
                EventBus.getDefault().post(new CountEvent(1));
                finish();
                break;
            case R.id.tv_verified_next:
                // Name, ID number and ID validity are checked in that order. Each failed check
                // shows its own toast and returns before the biz code is fetched.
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
                // The biz code is fetched here, before the certify request, so it is ready when
                // startFaceVerify builds the SDK parameters.
                bizCode = ServiceFactory.build().getBizCode(this);
                submitApiCertify();
                break;
            case R.id.ll_toup_img:
                pickImage();
                break;
            case R.id.tv_verified_yyzz_next:
                submitCompanyAuth();
                break;
            case R.id.tv_verified_again:
                reapplyAuth();
                break;
            case R.id.ll_verified_personal:
                startActivity(new Intent(this, VerifiedPersonalActivity.class));
                finish();
                break;
        }
    }

    private void loadAuthStatus() {
        Map<String, String> map = new HashMap<>();
        // An empty map produces the body "{}", so this request identifies the user only through
        // the common headers.
        JSONObject jsonObject = new JSONObject(map);
        OkGo.getInstance().addCommonHeaders(HeaderFactory.createHeaders(this));
        OkGo.post(AppConfig.getInstance().getGoApiUrl() + "api/user_auth/get_auth_status")
                .tag(this)
                .upJson(jsonObject.toString())
                .execute(new VerifiedCompanyStatusCallback(this, this, "加载中，请稍后...", true));
    }

    private void reapplyAuth() {
        Map<String, String> map = new HashMap<>();
        // type is fixed to company here, as it is in the certify and submit requests.
        map.put("type", "company");
        JSONObject jsonObject = new JSONObject(map);
        OkGo.getInstance().addCommonHeaders(HeaderFactory.createHeaders(this));
        OkGo.post(AppConfig.getInstance().getGoApiUrl() + "api/user_auth/re_user_auth")
                .tag(this)
                .upJson(jsonObject.toString())
                .execute(new VerifiedCompanyFailCallback(this, this, "加载中，请稍后...", true));
    }

    private void submitApiCertify() {
        Map<String, String> map = new HashMap<>();
        map.put("name", mEtVerifiedName.getText().toString());
        map.put("identity", mEtVerifiedCard.getText().toString());
        map.put("type", "company");
        JSONObject jsonObject = new JSONObject(map);

        OkGo.getInstance().addCommonHeaders(HeaderFactory.createHeaders(this));
        OkGo.post(AppConfig.getInstance().getGoApiUrl() + "api/user_auth/api_certify_auth")
                .tag(this)
                .upJson(jsonObject.toString())
                .execute(new VerifiedAuthCallback(this, this, "认证中，请稍后...", true));
    }

    private void queryScanFaceResult() {
        Map<String, String> map = new HashMap<>();
        // certifyId is sent as it stands; onResume calls this method only after handleIntent has
        // seen queryResult=true.
        map.put("certify_id", certifyId);
        JSONObject jsonObject = new JSONObject(map);

        OkGo.getInstance().addCommonHeaders(HeaderFactory.createHeaders(this));
        OkGo.post(AppConfig.getInstance().getGoApiUrl() + "api/user_auth/get_scan_face_result")
                .tag(this)
                .upJson(jsonObject.toString())
                .execute(new VerifiedCompanySubmitCallback(this, this, "认证中，请稍后...", true));
    }

    void startFaceVerify(VerifiedauthEntity data) {
        // This is fastjson's JSONObject, not org.json's, because that is the type passed to
        // startService. The url and certifyId come from the entity, and bizCode was saved on the
        // next click.
        com.alibaba.fastjson.JSONObject params = new com.alibaba.fastjson.JSONObject();
        params.put("url", data.getUrl());
        params.put("certifyId", data.getCertify_id());
        params.put("bizCode", bizCode);
        // AuthResultListener is given this activity, so it can pass the SDK's result back here.
        ServiceFactory.build().startService(this, params, new AuthResultListener(this));
    }

    private void submitCompanyAuth() {
        Map<String, String> map = new HashMap<>();
        map.put("name", mEtVerifiedName.getText().toString());
        map.put("identity", mEtVerifiedCard.getText().toString());
        map.put("type", "company");
        // The same name and ID entered for face verification are sent again, together with
        // uploadedImages and certifyId.
        map.put("images", uploadedImages);
        map.put("certify_id", certifyId);
        JSONObject jsonObject = new JSONObject(map);

        OkGo.getInstance().addCommonHeaders(HeaderFactory.createHeaders(this));
        OkGo.post(AppConfig.getInstance().getGoApiUrl() + "api/user_auth/user_auth")
                .tag(this)
                .upJson(jsonObject.toString())
                .execute(new VerifiedCompanyUserAuthCallback(this, this, "认证中，请稍后...", true));
    }

    void showAuthStatus(VerifiedStatuEntity.PersonalBean item) {
        // The status picks the step: null shows the entry form (0), -1 the failure layout (5), 0
        // step 3, and 1 the success step 4 with the verified details. Any other value leaves the
        // screen unchanged, and exceptions are only logged.
        try {
            if (item == null) {
                showStep(0, true);
            } else if (item.getStatus() == -1) {
                showStep(5, false);
            } else if (item.getStatus() == 0) {
                showStep(3, true);
            } else if (item.getStatus() == 1) {
                showStep(4, true);
                // Only the status-1 branch posts this event, and it does so after the success step
                // is shown.
                EventBus.getDefault().post(new TypeMessageEvent(1, "true"));
                showVerifiedInfo(item);
            }
        } catch (Exception e) {
            Logger.d(e.getMessage(), new Object[0]);
        }
    }

    private void uploadImage(File file) {
        OkGo.getInstance().addCommonHeaders(HeaderFactory.createHeaders(this));
        // The file is sent as the multipart field "f".
        OkGo.post(AppConfig.getInstance().getGoApiUrl() + "api/user_auth/file_upload")
                .tag(this)
                .params("f", file)
                .execute(new VerifiedCompanyUploadCallback(this, this, "上传中，请稍后...", true));
    }

    private void showVerifiedInfo(VerifiedStatuEntity.PersonalBean item) {
        try {
            // The verified flag is stored in preferences before the views are filled, so it stays
            // saved even if a later view update throws and is caught below.
            PreferenceHelper.getInstance(this).putString("verified_status", "true");
            mTvUserName.setText(UserInfo.getInstance().getNickname());
            // The name and identity go through DateUtils.maskText before they are displayed.
            mTvCardName.setText(DateUtils.maskText(item.getName()));
            mTvCardNum.setText(DateUtils.maskText(item.getIdentity()));
            // The license path is joined to the static base URL with one slash between them.
            ImageLoader.load(this, AppConfig.getInstance().getGoStaticUrl() + "/" + item.getLicense(), mIvYzImg);
        } catch (Exception e) {
            Logger.d(e.getMessage(), new Object[0]);
        }
    }

    /**
     * 认证步骤显示
     *
     * @param postion 当前位置
     * @param success 成功与否
     */
    final void showStep(int postion, boolean success) {
        // Titles up to and including postion are highlighted and later ones greyed. All six layouts
        // (the failure layout too) are hidden before the one at postion is shown.
        for (int i = 0; i < stepTitles.size(); i++) {
            if (i <= postion) {
                stepTitles.get(i).setBackgroundResource(R.drawable.account_verified_bg);
                stepTexts.get(i).setTextColor(ContextCompat.getColor(this, R.color.main_text_check_color));
            } else {
                stepTitles.get(i).setBackgroundResource(R.drawable.account_btn_ce_bg);
                stepTexts.get(i).setTextColor(ContextCompat.getColor(this, R.color.color_cecece));
            }
            stepLayouts.get(i).setVisibility(View.GONE);
        }
        stepLayouts.get(5).setVisibility(View.GONE);
        stepLayouts.get(postion).setVisibility(View.VISIBLE);
        // highlightImages receives twice the step. For showStep(3, true), the loop colours images
        // 0–5, the extra check colours image 6, and image 7 stays grey.
        highlightImages(postion * 2);

        // On success, postion must be below 5, because stepTitles has five entries; showAuthStatus
        // pairs 5 only with false. The recolouring repeats what the loop already did for postion.
        if (success) {
            mTvVerifiedFiveTxt.setText("认证成功");
            stepTitles.get(postion).setBackgroundResource(R.drawable.account_verified_bg);
            stepTexts.get(postion).setTextColor(ContextCompat.getColor(this, R.color.main_text_check_color));
        } else {
            // The failure branch restyles the fifth title and its text directly rather than
            // through postion. So showStep(5, false) ends with all five titles highlighted by the
            // loop, then the last one given the failure background and red text.
            mTvVerifiedFiveTxt.setText("认证失败");
            mTvUserName2.setText(UserInfo.getInstance().getNickname());
            mTvVerifiedFive.setBackgroundResource(R.drawable.account_btn_failed_bg);
            mTvVerifiedFiveTxt.setTextColor(ContextCompat.getColor(this, R.color.color_ff6767));
        }
    }

    /**
     * Images below spectedPosition take the check colour and the rest go grey. The image at
     * spectedPosition is also coloured when it lies below the last index: 8 from step 4 colours
     * all eight images and skips the extra check, while 6 colours 0–6.
     */
    private void highlightImages(int spectedPosition) {
        for (int i = 0; i < stepImages.size(); i++) {
            if (i < spectedPosition) {
                // Clearing the image resource leaves only the background colour visible.
                stepImages.get(i).setImageResource(0);
                stepImages.get(i).setBackgroundColor(ContextCompat.getColor(this, R.color.main_text_check_color));
            } else {
                stepImages.get(i).setImageResource(0);
                stepImages.get(i).setBackgroundColor(ContextCompat.getColor(this, R.color.color_cecece));
            }
        }

        if (spectedPosition < stepImages.size() - 1) {
            stepImages.get(spectedPosition).setBackgroundColor(ContextCompat.getColor(this, R.color.main_text_check_color));
        }
    }

    private void pickImage() {
        // Opens the gallery with a camera entry and requires exactly one image, with compression
        // on and cropping off. The request code 188 must match the check in onActivityResult.
        PictureSelector.create(this)
                .openGallery(com.luck.picture.lib.config.PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(1)
                .previewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .glideOverride(160, 160)
                .withAspectRatio(1, 1)
                .hideBottomControls(false)
                .forResult(188);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request code 188 is handled; cancelled picks and other codes are
        // ignored.
        if (resultCode == RESULT_OK) {
            // 图片选择结果回调
            if (requestCode == 188) {
                try {
                    // The first selected item is used. An empty or null result throws, the catch
                    // logs it, and nothing is uploaded.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    String localImgPath = selectList.get(0).getPath();
                    File uploadFile = new File(localImgPath);

                    //上传图片 并显示
                    uploadImage(uploadFile);
                    // The local file is previewed at once, so the preview appears even if the
                    // upload fails.
                    ImageLoader.load(this, uploadFile, mIvSelectImg);
                } catch (Exception e) {
                    Logger.d(e.getMessage(), new Object[0]);
                }
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // onNewIntent runs before onResume when the running activity receives a new intent, so a
        // queryResult=true seen here is acted on in the onResume that follows.
        handleIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (pendingFaceResult) {
            // The flag is cleared before the query so that a later resume without a new intent
            // does not repeat it.
            pendingFaceResult = false;
            queryScanFaceResult();
        }
    }

    /**
     * A null intent or missing data URI leaves the flag as it is. A queryResult of "true" sets
     * it, so the next onResume queries the face result.
     */
    protected void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        Uri data = intent.getData();
        if (data == null) {
            return;
        }
        String uriString = data.getQueryParameter("queryResult");
        // Any other value, including a missing parameter, leaves the flag unchanged.
        if ("true".equals(uriString)) {
            pendingFaceResult = true;
        }
    }
}
