/*
 * Lets CollectListCallback parse the envelope and its CollectEntity list in one fromJson call, by
 * capturing the generic type through this subclass.
 */
package com.tormenia.proxy.ui.dialog;

import com.google.gson.reflect.TypeToken;
import com.tormenia.proxy.model.CollectEntity;
import com.tormenia.proxy.model.base.BaseEntity;

import java.util.List;

/**
 * Gson type of the collect group list response.
 */
class CollectListTypeToken extends TypeToken<BaseEntity<List<CollectEntity>>> {
    final CollectListCallback owner;

    CollectListTypeToken(CollectListCallback callback) {
        this.owner = callback;
    }
}
