/*
 * Captures the PayEntity Type for Gson when parsing Alipay signing responses.
 */
package com.tormenia.proxy.ui.interfaces;

import com.google.gson.reflect.TypeToken;
import com.tormenia.proxy.model.PayEntity;

class PayEntityTypeToken extends TypeToken<PayEntity> {
    final AlipaySignCallback callback;

    PayEntityTypeToken(AlipaySignCallback callback) {
        this.callback = callback;
    }
}
