/*
 * Lets CityListCallback parse both the envelope and its city list in one Gson call.
 */
package com.tormenia.proxy.ui.dialog;

import com.google.gson.reflect.TypeToken;
import com.tormenia.proxy.model.ModelCity;
import com.tormenia.proxy.model.base.BaseEntity;

import java.util.List;

/**
 * Gson type of the city list response.
 */
class CityEntityTypeToken extends TypeToken<BaseEntity<List<ModelCity>>> {
    /**
     * The callback that creates a new token for each city response.
     */
    final CityListCallback owner;

    CityEntityTypeToken(CityListCallback callback) {
        this.owner = callback;
    }
}
