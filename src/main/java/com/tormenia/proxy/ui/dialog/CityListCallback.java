/*
 * Handles the city list reply for AddressDialogFragment. It first checks the reply's envelope,
 * then parses the body a second time into a typed city list and puts it into the fragment's list
 * and adapter; if the check fails, it shows the server message instead.
 */
package com.tormenia.proxy.ui.dialog;

import com.blankj.utilcode.utils.EmptyUtils;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.tormenia.proxy.AppContext;
import com.tormenia.proxy.model.base.BaseEntity;
import com.tormenia.proxy.utils.ToastUtils;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

class CityListCallback extends StringCallback {
    final AddressDialogFragment fragment;

    CityListCallback(AddressDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String body, Call call, Response response) {
        this.handleCityResponse(body, call, response);
    }

    public void handleCityResponse(String body, Call call, Response response) {
        // Only the envelope is parsed here, so ret and msg can be checked before the typed parse;
        // ret 0 is the only success case.
        BaseEntity baseRet = AppContext.parseEntity(body);
        if (baseRet.getRet() == 0) {
            Gson gson = new Gson();
            BaseEntity entity = gson.fromJson(body, new CityEntityTypeToken(this).getType());
            if (EmptyUtils.isNotEmpty(entity.getData())) {
                // Replaces the fragment's list reference and hands that new list to the adapter.
                fragment.cities = (List) entity.getData();
                fragment.cityAdapter.setNewData(fragment.cities);
            } else {
                // When data is empty, the old list is cleared in place and the adapter notified,
                // so no rows remain.
                fragment.cities.clear();
                fragment.cityAdapter.notifyDataSetChanged();
            }

        } else {
            ToastUtils.show(baseRet.getMsg());
        }
    }
}
