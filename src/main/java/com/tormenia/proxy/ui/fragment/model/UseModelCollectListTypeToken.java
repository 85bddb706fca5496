/*
 * Gson type token capturing BaseEntity<CollectUse>, so the collect list callback gets a typed
 * CollectUse from getData().
 */
package com.tormenia.proxy.ui.fragment.model;

import com.google.gson.reflect.TypeToken;
import com.tormenia.proxy.model.CollectUse;
import com.tormenia.proxy.model.base.BaseEntity;

class UseModelCollectListTypeToken extends TypeToken<BaseEntity<CollectUse>> {
    final UseModelCollectListCallback callback;

    UseModelCollectListTypeToken(UseModelCollectListCallback callback){
        this.callback=callback;
    }
}
