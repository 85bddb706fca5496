/*
 * Fills CollectDialogFragment's group list from the server reply. When ret is 0, a default entry
 * with id 0 is put first, any returned groups follow, and the list goes to the adapter. In mode
 * "1" the add row is shown only while the list is short. When ret is not 0, nothing happens and no
 * message is shown.
 */
package com.tormenia.proxy.ui.dialog;

import android.view.View;

import com.blankj.utilcode.utils.EmptyUtils;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.tormenia.proxy.AppContext;
import com.tormenia.proxy.model.CollectEntity;
import com.tormenia.proxy.model.base.BaseEntity;

import java.util.Collection;

import okhttp3.Call;
import okhttp3.Response;

class CollectListCallback extends StringCallback {
    final CollectDialogFragment fragment;

    CollectListCallback(CollectDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String body, Call call, Response response) {
        this.handleCollectResponse(body, call, response);
    }

    public void handleCollectResponse(String body, Call call, Response response) {
        BaseEntity baseRet = AppContext.parseEntity(body);
        if (baseRet.getRet() == 0) {
            Gson gson = new Gson();
            BaseEntity entity = gson.fromJson(body, new CollectListTypeToken(this).getType());
            if (EmptyUtils.isNotEmpty(entity.getData())) {
                // The id-0 entry is added in both branches. collects is appended to and not
                // cleared here, so anything already in it stays in front.
                CollectEntity first = new CollectEntity();
                first.setId(0);
                first.setName("默认分组");
                fragment.collects.add(first);
                fragment.collects.addAll((Collection) entity.getData());
                if (fragment.mode.equals("1")) {
                    // The size includes the default entry. For example, 4 returned groups give
                    // size 5 and keep the add row visible, while 5 groups give size 6 and hide it.
                    if (fragment.collects.size() <= 5) {
                        fragment.mRlModelCollectAdd.setVisibility(View.VISIBLE);
                    } else {
                        fragment.mRlModelCollectAdd.setVisibility(View.GONE);
                    }
                }

                fragment.adapter.setNewData(fragment.collects);
            } else {
                CollectEntity first = new CollectEntity();
                first.setId(0);
                first.setName("默认分组");
                fragment.collects.add(first);
                fragment.adapter.setNewData(fragment.collects);
            }
        }
    }
}
