/*
 * Handles the update-check reply for UpdateChecker and hands the result back to it. A ret of "0"
 * stores the parsed UpdateInfo and asks the user about updating. Any other outcome posts a code-0
 * event so the caller can carry on.
 */
package com.tormenia.proxy;

import com.blankj.utilcode.utils.EmptyUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.tormenia.proxy.model.BaseModel;
import com.tormenia.proxy.model.UpdateInfo;
import com.tormenia.proxy.utils.ToastUtils;

import okhttp3.Call;
import okhttp3.Response;

class UpdateCallback extends StringCallback {
   final UpdateChecker owner;

   UpdateCallback(UpdateChecker owner) {
      this.owner = owner;
   }

   public void onSuccess(String t, Call call, Response response) {
      this.handleResponse(t, call, response);
   }

   public void onError(Call call, Response response, Exception e) {
      super.onError(call, response, e);
      this.owner.postProgressEvent(0);
   }

   public void handleResponse(String s, Call call, Response response) {
      BaseModel<UpdateInfo> entity;
      try {
         entity = new Gson().fromJson(s, new TypeToken<BaseModel<UpdateInfo>>() { }.getType());
      } catch (JsonSyntaxException e) {
         // Parses again without the UpdateInfo type so that ret and msg can still be read when
         // data does not fit that shape.
         entity = new Gson().fromJson(s, BaseModel.class);
      }
      // A missing or empty ret is treated like a failure, but without a toast.
      if(EmptyUtils.isNotEmpty(entity.getRet())){
         if(entity.getRet().equals("0")) {
            this.owner.updateInfo = entity.getData();
            this.owner.askUpdate();
         } else {
            ToastUtils.showToast(entity.getMsg());
            this.owner.postProgressEvent(0);
         }
      } else {
         this.owner.postProgressEvent(0);
      }

   }
}
