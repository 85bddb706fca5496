package com.tormenia.proxy.ui.dialog;

import com.lzy.okgo.callback.StringCallback;
import com.tormenia.proxy.AppContext;
import com.tormenia.proxy.event.NamePairEvent;
import com.tormenia.proxy.model.base.BaseEntity;
import com.tormenia.proxy.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 编辑保存返回成果的处理
 */

class AddEtSaveCallback extends  StringCallback{
    final AddEtDialogFragment fragment;

    private final String lineId;

    /**
     * lineId is the line whose note is edited. It is posted back unchanged rather than read from the
     * response.
     */
    AddEtSaveCallback(AddEtDialogFragment addEtDialogFragment, String lineId) {
        fragment = addEtDialogFragment;
        this.lineId = lineId;
    }

    @Override
    public void onSuccess(String s, Call call, Response response) {
        parseResponse(s, call, response);
    }

    public void parseResponse(String body, Call call, Response response) {
        BaseEntity entity = AppContext.parseEntity(body);
        // Any non-zero ret shows the message and leaves the dialog open. Success posts "2" with
        // the line id.
        if (entity.getRet() == 0) {
            EventBus.getDefault().post(new NamePairEvent("2", lineId));
            fragment.dismiss();
        } else {
            ToastUtils.show(entity.getMsg());
        }
    }

}
