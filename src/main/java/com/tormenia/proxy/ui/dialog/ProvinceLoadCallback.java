/*
 * Fills AddressDialogFragment's province list from the server's answer. A ret of 0 with provinces
 * stores them, requests the cities of the first province and hands the list to the adapter. A ret
 * of 0 with a null or empty list closes the dialog. Any non-zero ret shows the server message.
 */
package com.tormenia.proxy.ui.dialog;

import com.blankj.utilcode.utils.EmptyUtils;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.tormenia.proxy.AppContext;
import com.tormenia.proxy.model.ModelProvince;
import com.tormenia.proxy.model.base.BaseEntity;
import com.tormenia.proxy.utils.ToastUtils;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 获取省的返回处理
 */

class ProvinceLoadCallback extends  StringCallback{
    private final AddressDialogFragment fragment;

    ProvinceLoadCallback(AddressDialogFragment addressDialogFragment) {
        fragment = addressDialogFragment;
    }

    @Override
    public void onSuccess(String s, Call call, Response response) {
        parseResponse(s, call, response);
    }

    public void parseResponse(String body, Call call, Response response) {
        BaseEntity entity = AppContext.parseEntity(body);
        if (entity.getRet() == 0) {
            // The second, typed parse is needed because the first one exposes only ret and msg.
            BaseEntity<List<ModelProvince>> model = new Gson().fromJson(body, new ProvinceListTypeToken(this).getType());

            if (EmptyUtils.isNotEmpty(model.getData())) {
                fragment.provinces = model.getData();
                // Cities of the first province are requested at once, before any tap.
                fragment.loadCities("" + fragment.provinces.get(0).getRegionId());
                fragment.provinceAdapter.setNewData(fragment.provinces);
            } else {
                fragment.dismiss();
            }
        } else {
            ToastUtils.show(entity.getMsg());
        }
    }
}
