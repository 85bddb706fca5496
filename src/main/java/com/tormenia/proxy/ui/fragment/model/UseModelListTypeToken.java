package com.tormenia.proxy.ui.fragment.model;

import com.google.gson.reflect.TypeToken;
import com.tormenia.proxy.model.IpModelEntity;
import com.tormenia.proxy.model.base.BaseEntity;

import java.util.List;

class UseModelListTypeToken extends TypeToken<BaseEntity<List<IpModelEntity>>> {
    final UseModelListCallback callback;

    UseModelListTypeToken(UseModelListCallback callback){
        this.callback=callback;
    }
}
