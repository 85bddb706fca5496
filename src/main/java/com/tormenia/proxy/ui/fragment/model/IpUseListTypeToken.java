/*
 * Gson type token for BaseEntity<CollectUse>, which lets the IP use list callback parse a typed
 * CollectUse payload from the response.
 */
package com.tormenia.proxy.ui.fragment.model;

import com.google.gson.reflect.TypeToken;
import com.tormenia.proxy.model.CollectUse;
import com.tormenia.proxy.model.base.BaseEntity;

class IpUseListTypeToken extends TypeToken<BaseEntity<CollectUse>> {
    final IpUseListCallback callback;

    IpUseListTypeToken(IpUseListCallback callback) {
        super();
        this.callback = callback;
    }
}
