/*
 * Handles a server reply for CollectDialogFragment. On ret 0 it leaves edit mode and calls reload;
 * otherwise it shows the returned msg as a toast.
 */
package com.tormenia.proxy.ui.dialog;

import com.lzy.okgo.callback.StringCallback;
import com.tormenia.proxy.AppContext;
import com.tormenia.proxy.model.base.BaseEntity;
import com.tormenia.proxy.utils.ToastUtils;

import okhttp3.Call;
import okhttp3.Response;

class CollectEditCallback extends StringCallback {
    final CollectDialogFragment fragment;

    CollectEditCallback(CollectDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String body, Call call, Response response) {
        this.handleEditResponse(body, call, response);
    }

    public void handleEditResponse(String body, Call call, Response response) {
        BaseEntity baseRet = AppContext.parseEntity(body);
        if (baseRet.getRet() == 0) {
            // Sets the same label and flag that CollectEditClickListener sets when leaving edit
            // mode, so the next edit click enters edit mode again.
            this.fragment.mTvEdit.setText("编辑");
            this.fragment.editMode = false;
            this.fragment.reload();
        } else {
            ToastUtils.show(baseRet.getMsg());
        }
    }
}
