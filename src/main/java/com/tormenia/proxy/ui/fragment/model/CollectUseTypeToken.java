package com.tormenia.proxy.ui.fragment.model;

import com.google.gson.reflect.TypeToken;
import com.tormenia.proxy.model.CollectUse;
import com.tormenia.proxy.model.base.BaseEntity;

class CollectUseTypeToken extends TypeToken<BaseEntity<CollectUse>> {
    final IpUseListCallback callback;

    CollectUseTypeToken(IpUseListCallback callback) {
        super();
        this.callback = callback;
    }
}
