/*
 * Applies the server's reply to a coupon check on the package screen. On ret "0" it clears codes
 * for a missing or expired coupon, announces any automatic discount and hands the order to
 * showOrder. On other ret values it shows the message and clears the code field when the coupon
 * was not found or has expired. The coupon code the user typed is kept to tell an entered coupon
 * from none.
 */
package com.tormenia.proxy.ui.activity;

import com.blankj.utilcode.utils.EmptyUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.callback.StringCallback;
import com.tormenia.proxy.model.BaseModel;
import com.tormenia.proxy.model.OrderEntity;
import com.tormenia.proxy.utils.ToastUtils;

import okhttp3.Call;
import okhttp3.Response;

class PackageTypeCouponCallback extends StringCallback {

    final PackageTypeActivity activity;
    final String couponCode;

    PackageTypeCouponCallback(PackageTypeActivity activity,String couponCode) {
        this.activity = activity;
        this.couponCode = couponCode;
    }

    @Override
    public void onSuccess(String s, Call call, Response response) {
        handleCouponResponse((String) s, call, response);
    }

    public void handleCouponResponse(String s, Call call, Response response) {
        Gson gson = new Gson();
        BaseModel<OrderEntity> baseinfo;
        try {
            // Typed parse first. If the data field does not match OrderEntity, Gson throws
            // JsonSyntaxException and the reply is reparsed as a plain BaseModel, so ret and msg
            // can still be read.
            baseinfo = gson.fromJson(s, new PackageTypeCouponTypeToken(this).getType());
        } catch (JsonSyntaxException e) {
            baseinfo = gson.fromJson(s, BaseModel.class);
        }
        if (baseinfo.getRet().equals("0")) {
            if (baseinfo.getMsg().equals("优惠券不存在") || baseinfo.getMsg().equals("该券已失效"))
            {
                ToastUtils.show(baseinfo.getMsg());
                activity.mEtPayCode.setText("");
            }
            // Coupon info may be absent. A coupon code of "0" counts as expired only when the user
            // entered a coupon code.
            if (EmptyUtils.isNotEmpty(baseinfo.getData().getCouponInfo()) && baseinfo.getData().getCouponInfo().getCode().equals("0") && EmptyUtils.isNotEmpty(couponCode)){
                activity.mEtPayCode.setText("");
                ToastUtils.show("该券已失效");
            }
            // Any positive automatic coupon price, for example 5, shows the auto-layer text as a
            // toast; 0 or less shows nothing.
            if(baseinfo.getData().getAutoCouponPrice() > 0){
                ToastUtils.show(baseinfo.getData().getAutoLayerText());
            }
            activity.showOrder(baseinfo.getData());
        } else {
            if (baseinfo.getMsg().equals("优惠券不存在") || baseinfo.getMsg().equals("该券已失效"))
            {
                activity.mEtPayCode.setText("");
            }
            ToastUtils.show(baseinfo.getMsg());
        }
    }

}
