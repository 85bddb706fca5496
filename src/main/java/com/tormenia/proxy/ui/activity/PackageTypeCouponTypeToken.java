/*
 * Gives Gson the type BaseModel of OrderEntity for parsing coupon replies. The callback field
 * records which PackageTypeCouponCallback created it.
 */
package com.tormenia.proxy.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.tormenia.proxy.model.BaseModel;
import com.tormenia.proxy.model.OrderEntity;

class PackageTypeCouponTypeToken extends TypeToken<BaseModel<OrderEntity>> {

    final PackageTypeCouponCallback callback;

    PackageTypeCouponTypeToken(PackageTypeCouponCallback callback) {
        this.callback = callback;
    }

}
