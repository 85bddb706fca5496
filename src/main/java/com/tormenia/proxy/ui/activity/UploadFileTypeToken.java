/*
 * Subclassing TypeToken keeps the generic argument UploadFileEntity available at runtime.
 * VerifiedCompanyUploadCallback creates one each time it parses an upload response.
 */
package com.tormenia.proxy.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.tormenia.proxy.model.BaseModel;
import com.tormenia.proxy.model.UploadFileEntity;

/**
 * Gson 解析 BaseModel&lt;UploadFileEntity&gt; 所用的泛型类型。
 */
class UploadFileTypeToken extends TypeToken<BaseModel<UploadFileEntity>> {
    final VerifiedCompanyUploadCallback callback;

    UploadFileTypeToken(VerifiedCompanyUploadCallback verifiedCompanyUploadCallback) {
        super();
        callback = verifiedCompanyUploadCallback;
    }
}
