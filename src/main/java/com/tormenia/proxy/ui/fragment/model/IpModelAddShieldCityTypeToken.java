/*
 * Captures List<ModelCity> as a Gson Type; without the subclass, erasure would leave Gson with a
 * raw List of maps.
 */
package com.tormenia.proxy.ui.fragment.model;

import com.google.gson.reflect.TypeToken;
import com.tormenia.proxy.model.ModelCity;

import java.util.List;

class IpModelAddShieldCityTypeToken extends TypeToken<List<ModelCity>> {
    final IPModelFragment fragment;

    IpModelAddShieldCityTypeToken(IPModelFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
