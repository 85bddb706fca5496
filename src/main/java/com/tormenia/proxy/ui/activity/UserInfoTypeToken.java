/*
 * The subclass fixes the type arguments so Gson can read them at runtime. AccountInfoCallback
 * creates one for each parse.
 */
package com.tormenia.proxy.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.tormenia.proxy.model.BaseModel;
import com.tormenia.proxy.model.UserEnetity;

/**
 * Gson 解析 BaseModel&lt;UserEnetity&gt; 所用的泛型类型。
 */
class UserInfoTypeToken extends TypeToken<BaseModel<UserEnetity>> {
    final AccountInfoCallback callback;

    UserInfoTypeToken(AccountInfoCallback accountInfoCallback) {
        super();
        callback =  accountInfoCallback;
    }
}
