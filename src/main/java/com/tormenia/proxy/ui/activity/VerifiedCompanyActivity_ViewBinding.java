/*
 * Binds the views of the company verification screen to the activity's fields and sends their
 * clicks to its onViewClicked, in the way ButterKnife binding classes do. The constructor looks up
 * each view by id in the source tree, which fails at once if a required view is missing or has
 * another type. It keeps a private reference to every view that gets a click listener. unbind
 * clears the activity's fields, detaches those listeners and can run only once per binding.
 */
package com.tormenia.proxy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormenia.proxy.R;

public class VerifiedCompanyActivity_ViewBinding implements Unbinder {
    /**
     * Not null from construction until unbind. unbind treats null as the sign that the bindings
     * were already cleared.
     */
    private VerifiedCompanyActivity target;

    /**
     * Each clickable view is kept here so unbind can remove its listener after the matching
     * activity field has been set to null.
     */
    private View viewIvTitleLeft;
    private View viewLlToupImg;
    private View viewTvVerifiedNext;
    private View viewTvVerifiedAgain;
    private View viewTvVerifiedYyzzNext;
    private View viewTvUse;
    private View viewLlVerifiedPersonal;
    /**
     * These two views are looked up by raw numeric ids and have no activity field, so these
     * references are the only way to reach them.
     */
    private View view2131296907;
    private View view2131296615;

    @UiThread
    public VerifiedCompanyActivity_ViewBinding(VerifiedCompanyActivity target, View source) {
        this.target = target;

        View view;
        // The quoted description only appears in the exception message when the id is not found.
        view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onViewClicked'");
        viewIvTitleLeft = view;
        // Each listener gets both this binding and the target. The listener classes shown only
        // call target.onViewClicked.
        view.setOnClickListener(new VerifiedCompanyTitleLeftClickListener(this, target));
        // findRequiredViewAsType looks up and casts in one step, and names the field in the error
        // if the view has the wrong class.
        target.mIvOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'mIvOne'", ImageView.class);
        target.mTvVerifiedOne = Utils.findRequiredViewAsType(source, R.id.tv_verified_one, "field 'mTvVerifiedOne'", TextView.class);
        target.mTvVerifiedOneTxt = Utils.findRequiredViewAsType(source, R.id.tv_verified_one_txt, "field 'mTvVerifiedOneTxt'", TextView.class);
        target.mIvTwo = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'mIvTwo'", ImageView.class);
        target.mTvVerifiedTwo = Utils.findRequiredViewAsType(source, R.id.tv_verified_two, "field 'mTvVerifiedTwo'", TextView.class);
        target.mTvVerifiedTwoTxt = Utils.findRequiredViewAsType(source, R.id.tv_verified_two_txt, "field 'mTvVerifiedTwoTxt'", TextView.class);
        target.mIvThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'mIvThree'", ImageView.class);
        target.mTvVerifiedThree = Utils.findRequiredViewAsType(source, R.id.tv_verified_three, "field 'mTvVerifiedThree'", TextView.class);
        target.mTvVerifiedThreeTxt = Utils.findRequiredViewAsType(source, R.id.tv_verified_three_txt, "field 'mTvVerifiedThreeTxt'", TextView.class);
        target.mIvFour = Utils.findRequiredViewAsType(source, R.id.iv_four, "field 'mIvFour'", ImageView.class);
        target.mTvVerifiedFour = Utils.findRequiredViewAsType(source, R.id.tv_verified_four, "field 'mTvVerifiedFour'", TextView.class);
        target.mTvVerifiedFourTxt = Utils.findRequiredViewAsType(source, R.id.tv_verified_four_txt, "field 'mTvVerifiedFourTxt'", TextView.class);
        target.mIvFive = Utils.findRequiredViewAsType(source, R.id.iv_five, "field 'mIvFive'", ImageView.class);
        target.mIvSix = Utils.findRequiredViewAsType(source, R.id.iv_six, "field 'mIvSix'", ImageView.class);
        target.mTvVerifiedFive = Utils.findRequiredViewAsType(source, R.id.tv_verified_five, "field 'mTvVerifiedFive'", TextView.class);
        target.mTvVerifiedFiveTxt = Utils.findRequiredViewAsType(source, R.id.tv_verified_five_txt, "field 'mTvVerifiedFiveTxt'", TextView.class);
        target.mIvSeven = Utils.findRequiredViewAsType(source, R.id.iv_seven, "field 'mIvSeven'", ImageView.class);
        target.mIvEight = Utils.findRequiredViewAsType(source, R.id.iv_eight, "field 'mIvEight'", ImageView.class);
        target.mLlNoVerified = Utils.findRequiredViewAsType(source, R.id.ll_no_verified, "field 'mLlNoVerified'", LinearLayout.class);
        target.mEtVerifiedName = Utils.findRequiredViewAsType(source, R.id.et_verified_name, "field 'mEtVerifiedName'", EditText.class);
        target.mEtVerifiedCard = Utils.findRequiredViewAsType(source, R.id.et_verified_card, "field 'mEtVerifiedCard'", EditText.class);
        // Views that are both a field and a click target are looked up once with findRequiredView,
        // cast with castView, and then given a listener.
        view = Utils.findRequiredView(source, R.id.tv_verified_next, "field 'mTvVerifiedNext' and method 'onViewClicked'");
        target.mTvVerifiedNext = Utils.castView(view, R.id.tv_verified_next, "field 'mTvVerifiedNext'", TextView.class);
        viewTvVerifiedNext = view;
        view.setOnClickListener(new VerifiedCompanyNextClickListener(this, target));
        // mLlYyzz is bound as a plain field, so clicks on it do not reach onViewClicked.
        target.mLlYyzz = Utils.findRequiredViewAsType(source, R.id.ll_yyzz, "field 'mLlYyzz'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_verified_again, "field 'mTvVerifiedAgain' and method 'onViewClicked'");
        target.mTvVerifiedAgain = Utils.castView(view, R.id.tv_verified_again, "field 'mTvVerifiedAgain'", TextView.class);
        viewTvVerifiedAgain = view;
        view.setOnClickListener(new VerifiedCompanyAgainClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_verified_yyzz_next, "field 'mTvVerifiedYyzzNext' and method 'onViewClicked'");
        target.mTvVerifiedYyzzNext = Utils.castView(view, R.id.tv_verified_yyzz_next, "field 'mTvVerifiedYyzzNext'", TextView.class);
        viewTvVerifiedYyzzNext = view;
        view.setOnClickListener(new VerifiedCompanyYyzzNextClickListener(this, target));
        target.mLlPersonVerified = Utils.findRequiredViewAsType(source, R.id.ll_person_verified, "field 'mLlPersonVerified'", LinearLayout.class);
        target.mTvYyzzContent = Utils.findRequiredViewAsType(source, R.id.tv_yyzz_content, "field 'mTvYyzzContent'", TextView.class);
        target.mTvYyzzContent2 = Utils.findRequiredViewAsType(source, R.id.tv_yyzz_content2, "field 'mTvYyzzContent2'", TextView.class);
        // The whole ll_toup_img layout is the click target, not an image inside it.
        view = Utils.findRequiredView(source, R.id.ll_toup_img, "field 'mLlToupImg' and method 'onViewClicked'");
        target.mLlToupImg = Utils.castView(view, R.id.ll_toup_img, "field 'mLlToupImg'", LinearLayout.class);
        viewLlToupImg = view;
        view.setOnClickListener(new VerifiedCompanyToupImgClickListener(this, target));
        target.mLlVerifiedUrge = Utils.findRequiredViewAsType(source, R.id.ll_verified_urge, "field 'mLlVerifiedUrge'", LinearLayout.class);
        target.mLlVerifiedSuccess = Utils.findRequiredViewAsType(source, R.id.ll_verified_success, "field 'mLlVerifiedSuccess'", LinearLayout.class);
        target.mLlVerifiedFailed = Utils.findRequiredViewAsType(source, R.id.ll_verified_failed, "field 'mLlVerifiedFailed'", LinearLayout.class);
        target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
        target.mTvCustomer = Utils.findRequiredViewAsType(source, R.id.tv_customer, "field 'mTvCustomer'", TextView.class);
        // tv_use is both a field and a click target. Its listener sends the click to the same
        // onViewClicked as all the others.
        view = Utils.findRequiredView(source, R.id.tv_use, "field 'mTvUse' and method 'onViewClicked'");
        target.mTvUse = Utils.castView(view, R.id.tv_use, "field 'mTvUse'", TextView.class);
        viewTvUse = view;
        view.setOnClickListener(new VerifiedCompanyUseClickListener(this, target));
        target.mTvUserName2 = Utils.findRequiredViewAsType(source, R.id.tv_user_name_2, "field 'mTvUserName2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_verified_personal, "field 'mLlVerifiedPersonal' and method 'onViewClicked'");
        target.mLlVerifiedPersonal = Utils.castView(view, R.id.ll_verified_personal, "field 'mLlVerifiedPersonal'", LinearLayout.class);
        viewLlVerifiedPersonal = view;
        view.setOnClickListener(new VerifiedCompanyPersonalClickListener(this, target));
        target.mIvSelectImg = Utils.findRequiredViewAsType(source, R.id.iv_select_img, "field 'mIvSelectImg'", ImageView.class);
        target.mIvYzImg = Utils.findRequiredViewAsType(source, R.id.iv_yz_img, "field 'mIvYzImg'", ImageView.class);
        target.mTvCardName = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'mTvCardName'", TextView.class);
        target.mTvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'mTvCardNum'", TextView.class);
        // This view and the next are click targets only. They are stored in view2131296907 and
        // view2131296615 so unbind can detach them.
        view = Utils.findRequiredView(source, 2131296907, "method 'onViewClicked'");
        view2131296907 = view;
        view.setOnClickListener(new VerifiedCompanyCustomerClickListener(this, target));
        view = Utils.findRequiredView(source, 2131296615, "method 'onViewClicked'");
        view2131296615 = view;
        view.setOnClickListener(new VerifiedCompanyUrgeClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        VerifiedCompanyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is set to null before any other clearing, so a repeated call fails at the check
        // above even if a later step throws.
        this.target = null;

        // Releasing the activity's view fields stops them from holding on to the view tree after
        // unbinding.
        target.mIvOne = null;
        target.mTvVerifiedOne = null;
        target.mTvVerifiedOneTxt = null;
        target.mIvTwo = null;
        target.mTvVerifiedTwo = null;
        target.mTvVerifiedTwoTxt = null;
        target.mIvThree = null;
        target.mTvVerifiedThree = null;
        target.mTvVerifiedThreeTxt = null;
        target.mIvFour = null;
        target.mTvVerifiedFour = null;
        target.mTvVerifiedFourTxt = null;
        target.mIvFive = null;
        target.mIvSix = null;
        target.mTvVerifiedFive = null;
        target.mTvVerifiedFiveTxt = null;
        target.mIvSeven = null;
        target.mIvEight = null;
        target.mLlNoVerified = null;
        target.mEtVerifiedName = null;
        target.mEtVerifiedCard = null;
        target.mTvVerifiedNext = null;
        target.mLlYyzz = null;
        target.mTvVerifiedAgain = null;
        target.mTvVerifiedYyzzNext = null;
        target.mLlPersonVerified = null;
        target.mTvYyzzContent = null;
        target.mTvYyzzContent2 = null;
        target.mLlToupImg = null;
        target.mLlVerifiedUrge = null;
        target.mLlVerifiedSuccess = null;
        target.mLlVerifiedFailed = null;
        target.mTvUserName = null;
        target.mTvCustomer = null;
        target.mTvUse = null;
        target.mTvUserName2 = null;
        target.mLlVerifiedPersonal = null;
        target.mIvSelectImg = null;
        target.mIvYzImg = null;
        target.mTvCardName = null;
        target.mTvCardNum = null;

        // Listeners are removed through the stored views rather than the activity fields, which
        // were just set to null and do not exist for the two raw-id views.
        viewIvTitleLeft.setOnClickListener(null);
        viewIvTitleLeft = null;
        viewLlToupImg.setOnClickListener(null);
        viewLlToupImg = null;
        viewTvVerifiedNext.setOnClickListener(null);
        viewTvVerifiedNext = null;
        viewTvVerifiedAgain.setOnClickListener(null);
        viewTvVerifiedAgain = null;
        viewTvVerifiedYyzzNext.setOnClickListener(null);
        viewTvVerifiedYyzzNext = null;
        viewTvUse.setOnClickListener(null);
        viewTvUse = null;
        viewLlVerifiedPersonal.setOnClickListener(null);
        viewLlVerifiedPersonal = null;
        // The raw-id views are detached the same way as the named ones.
        view2131296907.setOnClickListener(null);
        view2131296907 = null;
        view2131296615.setOnClickListener(null);
        view2131296615 = null;
    }
}
