/*
 * Shows a dialog with an optional coupon code and two actions. newInstance stores the coupon in
 * the arguments, onCreate reads it back, and onCreateDialog inflates the layout, binds the views
 * and fills in the coupon text. The close action only dismisses. The buy action opens a web page
 * whose URL carries the current session id and the coupon, then dismisses.
 */
package com.tormenia.proxy.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tormenia.proxy.AppConfig;
import com.tormenia.proxy.R;
import com.tormenia.proxy.helper.UIHelper;
import com.tormenia.proxy.manager.LoginManager;

/**
 * 过期弹框
 */

public class ExpireDialog extends DialogFragment {

    @BindView(R.id.iv_continue_buy)
    ImageView mIvContinueBuy;
    @BindView(R.id.tv_close)
    TextView mTvClose;
    @BindView(R.id.tv_favorable_num)
    TextView mTvFavorableNum;
    /**
     * Filled in onCreate from the arguments; it is null when newInstance was given null.
     */
    private String couponNum;


    /**
     * The framework recreates fragments through this empty constructor, which is why the coupon
     * travels in the arguments bundle.
     */
    public ExpireDialog() {

    }

    public static ExpireDialog newInstance(String couponNum) {
        ExpireDialog fragment = new ExpireDialog();
        Bundle bundle = new Bundle();
        bundle.putString("ExpireDialog", couponNum);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the key written by newInstance; without newInstance getArguments returns null and
        // this line throws.
        couponNum = getArguments().getString("ExpireDialog");
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.Dialog_Share);
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View view = inflater.inflate(R.layout.view_pop_expire, null);
        builder.setView(view);

        ButterKnife.bind(this, view);

        showCouponText();


        return builder.create();

    }

    private void showCouponText() {
        // A null or empty coupon leaves the layout's own text in place.
        if(!TextUtils.isEmpty(couponNum)){
            mTvFavorableNum.setText("优惠码:"+couponNum);
        }

    }


    @Override
    public void onStart() {
        super.onStart();

        // Runs in onStart because getDialog has a dialog only after onCreateDialog; a touch
        // outside no longer closes it.
        getDialog().setCanceledOnTouchOutside(false);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }


    @OnClick({R.id.tv_close, R.id.iv_continue_buy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_close:
                dismiss();
                break;
            case R.id.iv_continue_buy:
               // The URL is buyUrl + "?session_id=" + session id + "&&coupon_num=" + coupon;
               // buyUrl "/buy", session "s1" and coupon "C9" give
               // "/buy?session_id=s1&&coupon_num=C9".
               UIHelper.goWeb(getActivity(), AppConfig.getInstance().getEntity().getBuyUrl()+"?session_id="+LoginManager.getInstance().getSessionId()+"&&coupon_num="+couponNum);
               dismiss();
                break;
            default:
                break;
        }
    }

}
