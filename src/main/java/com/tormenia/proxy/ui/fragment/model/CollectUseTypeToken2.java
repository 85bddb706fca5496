package com.tormenia.proxy.ui.fragment.model;

import com.google.gson.reflect.TypeToken;
import com.tormenia.proxy.model.CollectUse;
import com.tormenia.proxy.model.base.BaseEntity;

class CollectUseTypeToken2 extends TypeToken<BaseEntity<CollectUse>> {
    final UseModelCollectListCallback callback;

    CollectUseTypeToken2(UseModelCollectListCallback callback){
        this.callback=callback;
    }
}
