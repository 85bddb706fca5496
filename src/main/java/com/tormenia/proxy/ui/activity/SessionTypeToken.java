/*
 * Carries BaseModel of SessionEnetity, so Gson can parse a successful login reply's session and
 * user info into typed objects.
 */
package com.tormenia.proxy.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.tormenia.proxy.model.BaseModel;
import com.tormenia.proxy.model.SessionEnetity;

class SessionTypeToken extends TypeToken<BaseModel<SessionEnetity>> {

    final RegistLoginCallback callback;

    SessionTypeToken(RegistLoginCallback callback) {
        this.callback = callback;
    }
}
