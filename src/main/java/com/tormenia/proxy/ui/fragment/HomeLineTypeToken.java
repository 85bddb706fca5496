/*
 * Gson TypeToken that captures BaseModel<LineEntity> so HomeLineCallback gets typed data; the
 * stored callback is never read.
 */
package com.tormenia.proxy.ui.fragment;

import com.google.gson.reflect.TypeToken;
import com.tormenia.proxy.model.BaseModel;
import com.tormenia.proxy.model.LineEntity;

class HomeLineTypeToken extends TypeToken<BaseModel<LineEntity>> {
    final HomeLineCallback callback;

    HomeLineTypeToken(HomeLineCallback homeLineCallback) {
        this.callback = homeLineCallback;
    }
}
