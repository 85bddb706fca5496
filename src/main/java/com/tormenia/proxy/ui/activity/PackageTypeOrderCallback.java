/*
 * Handles the order-creation reply on the package screen. On ret "0" it clears an unusable coupon
 * code and, when the reply carries an order, starts payment with the activity's current pay type.
 * Other ret values show the message.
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

class PackageTypeOrderCallback extends StringCallback {

    final PackageTypeActivity activity;

    PackageTypeOrderCallback(PackageTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s, Call call, Response response) {
        handleOrderResponse((String) s, call, response);
    }

    public void handleOrderResponse(String s, Call call, Response response) {
        Gson gson = new Gson();
        BaseModel<OrderEntity> baseinfo;
        try {
            baseinfo = gson.fromJson(s, new PackageTypeOrderTypeToken(this).getType());
        } catch (JsonSyntaxException e) {
            baseinfo = gson.fromJson(s, BaseModel.class);
        }
        if (baseinfo.getRet().equals("0")) {
            if (baseinfo.getMsg().equals("优惠券不存在") || baseinfo.getMsg().equals("该券已失效"))
            {
                activity.mEtPayCode.setText("");
                ToastUtils.show(baseinfo.getMsg());
            }
            // Unlike the coupon check, this does not look at a typed coupon code. A coupon info
            // code of "0" clears the field and shows the expired message even when the user
            // entered nothing.
            if(EmptyUtils.isNotEmpty(baseinfo.getData().getCouponInfo()) && baseinfo.getData().getCouponInfo().getCode().equals("0")) {
                activity.mEtPayCode.setText("");
                ToastUtils.show("该券已失效");
            }
            // Payment starts only when the order is non-empty; otherwise handling ends here.
            if (EmptyUtils.isNotEmpty(baseinfo.getData().getOrder())){
                // payType is read when the reply arrives, so a change made while the request was
                // in flight is the one used.
                activity.payPresenter.startPay(baseinfo.getData().getOrder(),activity.payType);
            }
        } else {
            if (baseinfo.getMsg().equals("优惠券不存在") || baseinfo.getMsg().equals("该券已失效"))
            {
                activity.mEtPayCode.setText("");
            }
            ToastUtils.show(baseinfo.getMsg());
        }
    }

}
