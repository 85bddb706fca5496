/*
 * A screen with no UI. onCreate hands the launching intent to the WeChat SDK, which reports back
 * through onResp, and then the screen closes itself.
 */
package com.tormenia.proxy.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tormenia.proxy.event.ContentEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat opens this screen with a payment's answer; PackageTypeActivity receives it as a ContentEvent
 * ("0" paid).
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID").handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // The numeric code goes out as text on the default EventBus. Only subscribers registered
        // at that moment receive it.
        EventBus.getDefault().post(new ContentEvent(String.valueOf(resp.errCode)));
    }
}
