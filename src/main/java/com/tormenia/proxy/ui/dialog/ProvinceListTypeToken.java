/*
 * Captures the enveloped ModelProvince list type so ProvinceLoadCallback, the owner passed in, can
 * parse a province reply in one Gson call.
 */
package com.tormenia.proxy.ui.dialog;

import com.google.gson.reflect.TypeToken;
import com.tormenia.proxy.model.ModelProvince;
import com.tormenia.proxy.model.base.BaseEntity;

import java.util.List;

/**
 * Gson type of the province list response.
 */
class ProvinceListTypeToken extends TypeToken<BaseEntity<List<ModelProvince>>> {
    final ProvinceLoadCallback owner;

    ProvinceListTypeToken(ProvinceLoadCallback callback) {
        this.owner = callback;
    }
}
