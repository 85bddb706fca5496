/*
 * Captures the type of a bare List of ModelCity, with no BaseEntity envelope around it.
 */
package com.tormenia.proxy.ui.dialog;

import com.google.gson.reflect.TypeToken;
import com.tormenia.proxy.model.ModelCity;

import java.util.List;

/**
 * Gson type of a plain city list.
 */
class CityListTypeToken extends TypeToken<List<ModelCity>> {
    final AddressDialogFragment fragment;

    CityListTypeToken(AddressDialogFragment fragment) {
        this.fragment = fragment;
    }
}
