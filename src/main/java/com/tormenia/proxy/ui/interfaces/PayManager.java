/*
 * Pays for an order in two steps. startPay records the pay type and requests a signed order, and
 * the sign callback then passes a PayEntity to handlePayEntity, which either sends a WeChat PayReq
 * or starts an Alipay worker thread. handlePayEntity reads the recorded payType, so startPay must
 * run before a sign response arrives.
 */
package com.tormenia.proxy.ui.interfaces;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;

import com.lzy.okgo.OkGo;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tormenia.proxy.AppContext;
import com.tormenia.proxy.HeaderFactory;
import com.tormenia.proxy.model.PayEntity;

public class PayManager extends PayBase {
    PayListener listener;
    @SuppressLint("HandlerLeak")
    Handler handler = new PayResultHandler(this);
    Activity activity;
    private IWXAPI wxApi;
    private String payType;

    public PayManager(Activity activity, PayListener listener) {
        this.activity = activity;
        this.listener = listener;
        String wx_app_id = "YOUR_WECHAT_APP_ID";
        wxApi = WXAPIFactory.createWXAPI(activity.getApplicationContext(), wx_app_id);
        wxApi.registerApp(wx_app_id);
    }

    /**
     * "1" selects Alipay and any other value selects WeChat. handlePayEntity acts only on "1" and
     * "2", so "3" requests a WeChat sign but never starts a payment.
     */
    public void startPay(String orderId, String payType) {
        this.payType = payType;
        if (payType.equals("1")) {
            payWithAlipay(orderId);
        } else {
            payWithWechat(orderId);
        }
    }

    public void payWithAlipay(String orderId) {
        OkGo.getInstance().addCommonHeaders(HeaderFactory.createSessionHeaders(activity));
        OkGo.post(AppContext.getInstance().getStaticUrl() + "core/unionpay/api_ali_sign_atom")
                .tag("pay")
                .params("order_id", orderId)
                .execute(new AlipaySignCallback(this));
    }

    public void payWithWechat(String orderId) {
        OkGo.getInstance().addCommonHeaders(HeaderFactory.createSessionHeaders(activity));
        OkGo.post(AppContext.getInstance().getStaticUrl() + "core/unionpay/atom_api_wx_sign")
                .tag("pay")
                .params("order_id", orderId)
                .execute(new WxSignCallback(this));
    }

    public void handlePayEntity(PayEntity entity) {
        if (payType.equals("2")) {
            PayReq request = new PayReq();
            request.appId = entity.getAppid();
            request.partnerId = entity.getPartnerid();
            request.prepayId = entity.getPrepayid();
            request.nonceStr = entity.getNoncestr();
            request.timeStamp = String.valueOf(entity.getTimestamp());
            // Fixed package value that the WeChat app payment request expects.
            request.packageValue = "Sign=WXPay";
            request.sign = entity.getSign();
            wxApi.sendReq(request);
        } else if (payType.equals("1")) {
            // For Alipay, the sign field carries the whole order string that is handed to PayTask.
            String info = entity.getSign();
            Runnable r = new AlipayRunnable(this,info);
            new Thread(r).start();
        }
    }
}
