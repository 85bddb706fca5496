/*
 * Receives the result of the push registration started in AppContext.onCreate; a device token is
 * stored and saved through LoginManager, and a failure is only logged.
 */
package com.tormenia.proxy;

import com.umeng.message.IUmengRegisterCallback;
import com.tormenia.proxy.manager.LoginManager;

class PushCallback implements IUmengRegisterCallback {
   final AppContext appContext;

   PushCallback(AppContext appContext) {
      this.appContext = appContext;
   }

   public void onSuccess(String deviceToken) {
      LoginManager.getInstance().setDeviceToken(deviceToken);
      LoginManager.getInstance().saveLoginInfo(AppContext.instance);
   }

   public void onFailure(String s, String s1) {
      com.orhanobut.logger.Logger.d(s + "" + s1, new Object[0]);
   }
}
