/*
 * Posts a check request to the server root derived from the configured API URL, and
 * ApiCheckCallback reports the result to the stored listener.
 */
package com.tormenia.proxy.ui.interfaces;

import com.blankj.utilcode.utils.LogUtils;
import com.lzy.okgo.OkGo;
import com.tormenia.proxy.AppContext;
import com.tormenia.proxy.HeaderFactory;

public class ApiChecker {
    ApiCheckListener listener;

    public ApiChecker(ApiCheckListener listener) {
        this.listener = listener;
    }

    public void checkApi() {
        String url = AppContext.getInstance().getServerUrl();
        LogUtils.e("域名：" + url);
        // Keeps only the text before the first "api/", so "base/api/v2/" becomes "base/"; a URL
        // without "api/" makes substring throw.
        url = url.substring(0, url.indexOf("api/"));
        OkGo.getInstance().addCommonHeaders(HeaderFactory.createHeaders(AppContext.getInstance()));
        OkGo.post(url+"index.php/api/index/check")
                .execute(new ApiCheckCallback(this));
    }
}
