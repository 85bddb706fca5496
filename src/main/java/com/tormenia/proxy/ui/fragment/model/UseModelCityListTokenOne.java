/*
 * Gson type token that captures List<ModelCity> as a full generic type, so a JSON array can be
 * parsed into city objects.
 */
package com.tormenia.proxy.ui.fragment.model;

import com.google.gson.reflect.TypeToken;
import com.tormenia.proxy.model.ModelCity;

import java.util.List;

class UseModelCityListTokenOne extends TypeToken<List<ModelCity>> {
    final UseModelFragment fragment;

    UseModelCityListTokenOne(UseModelFragment fragment){
        this.fragment=fragment;
    }
}
