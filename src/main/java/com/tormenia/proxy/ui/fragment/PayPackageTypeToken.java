/*
 * Gson TypeToken capturing BaseModel<List<PackageEntity>> so PayPackageCallback parses data as a
 * list of packages; the callback field is stored but never read.
 */
package com.tormenia.proxy.ui.fragment;

import com.google.gson.reflect.TypeToken;
import com.tormenia.proxy.model.BaseModel;
import com.tormenia.proxy.model.PackageEntity;

import java.util.List;

class PayPackageTypeToken extends TypeToken<BaseModel<List<PackageEntity>>> {
    final PayPackageCallback callback;

    PayPackageTypeToken(PayPackageCallback payPackageCallback) {
        this.callback = payPackageCallback;
    }
}
