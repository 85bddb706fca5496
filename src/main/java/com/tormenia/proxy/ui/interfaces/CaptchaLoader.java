/*
 * Fetches a captcha bitmap from the static host into the given ImageView. The "code" tag lets OkGo
 * cancel the request by that tag.
 */
package com.tormenia.proxy.ui.interfaces;

import android.widget.ImageView;

import com.lzy.okgo.OkGo;
import com.tormenia.proxy.AppContext;

public class CaptchaLoader {
    public static void loadCaptcha(ImageView image) {
        OkGo.post(AppContext.getInstance().getStaticUrl() + "core/api/img_verify")
                .tag("code")
                .execute(new CaptchaCallback(image));
    }
}
