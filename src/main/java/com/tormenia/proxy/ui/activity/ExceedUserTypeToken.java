/*
 * Captures the generic type BaseModel of a list of ExceedUserEnetity, so Gson can parse a login
 * reply's data array into typed entries.
 */
package com.tormenia.proxy.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.tormenia.proxy.model.BaseModel;
import com.tormenia.proxy.model.ExceedUserEnetity;

import java.util.List;

class ExceedUserTypeToken extends TypeToken<BaseModel<List<ExceedUserEnetity>>> {

    final RegistLoginCallback callback;

    ExceedUserTypeToken(RegistLoginCallback callback) {
        this.callback = callback;
    }
}
