/*
 * Type holder that lets Gson parse the phone-check reply's data as RegistPhone, from which isBind
 * and username are read.
 */
package com.tormenia.proxy.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.tormenia.proxy.model.BaseModel;
import com.tormenia.proxy.model.RegistPhone;

class RegistPhoneTypeToken extends TypeToken<BaseModel<RegistPhone>> {
    final RegistCheckPhoneCallback callback;

    RegistPhoneTypeToken(RegistCheckPhoneCallback callback) {
        this.callback = callback;
    }
}
