package com.tormenia.proxy.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.tormenia.proxy.model.BaseModel;
import com.tormenia.proxy.model.VerifiedauthEntity;

/**
 * Gson 解析 BaseModel&lt;VerifiedauthEntity&gt; 所用的泛型类型。
 */
class VerifiedauthTypeToken extends TypeToken<BaseModel<VerifiedauthEntity>> {
    final VerifiedPersonalAuthCallback callback;

    VerifiedauthTypeToken(VerifiedPersonalAuthCallback verifiedPersonalAuthCallback) {
        super();
        callback =  verifiedPersonalAuthCallback;
    }
}
