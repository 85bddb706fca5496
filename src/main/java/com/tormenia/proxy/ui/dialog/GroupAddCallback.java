/*
 * Handles the server's answer to an add-group request made from AddEtDialogFragment. A ret of 0
 * posts a CodeMessageEvent with the new group's id and "1", then closes the dialog. A ret of -1
 * shows the server message. Any other ret does nothing and leaves the dialog open.
 */
package com.tormenia.proxy.ui.dialog;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.tormenia.proxy.AppContext;
import com.tormenia.proxy.event.CodeMessageEvent;
import com.tormenia.proxy.model.GroupEntity;
import com.tormenia.proxy.model.base.BaseEntity;
import com.tormenia.proxy.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 增加分组返回成功的处理
 */

class GroupAddCallback extends  StringCallback {
    private final AddEtDialogFragment fragment;

    GroupAddCallback(AddEtDialogFragment addEtDialogFragment) {
        fragment = addEtDialogFragment;
    }

    @Override
    public void onSuccess(String s, Call call, Response response) {
        parseResponse(s, call, response);
    }

    public void parseResponse(String body, Call call, Response response) {
        BaseEntity entity = AppContext.parseEntity(body);
        if (entity.getRet() == 0) {
            // The body is parsed a second time with the typed token, because the first parse
            // exposes only ret and msg and not the group in data.
            BaseEntity<GroupEntity> model = new Gson().fromJson(body, new GroupEntityTypeToken(this).getType());
            EventBus.getDefault().post(new CodeMessageEvent(model.getData().getId(), "1"));
            fragment.dismiss();
        } else if (entity.getRet() == -1){
            ToastUtils.show(entity.getMsg());
        }
    }
}
