/*
 * Supplies BaseModel of OrderEntity as the Gson target type for order replies handled by
 * PackageTypeOrderCallback.
 */
package com.tormenia.proxy.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.tormenia.proxy.model.BaseModel;
import com.tormenia.proxy.model.OrderEntity;

class PackageTypeOrderTypeToken extends TypeToken<BaseModel<OrderEntity>> {

    final PackageTypeOrderCallback callback;

    PackageTypeOrderTypeToken(PackageTypeOrderCallback callback) {
        this.callback = callback;
    }
}
