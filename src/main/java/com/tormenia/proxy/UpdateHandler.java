/*
 * Applies DownloadTask's messages on the handler's thread: 1 moves the progress bar, 2 installs
 * the APK, and 3 closes the dialog, shows a failure toast and posts code 0.
 */
package com.tormenia.proxy;

import android.os.Handler;
import android.os.Message;

import com.tormenia.proxy.utils.ToastUtils;

class UpdateHandler extends Handler {
   final UpdateChecker owner;

   UpdateHandler(UpdateChecker owner) {
      this.owner = owner;
   }

   public void handleMessage(Message msg) {
      switch(msg.what) {
      case 1:
         this.owner.progressDialog.setProgress(this.owner.progress + 1);
         break;
      case 2:
         this.owner.installApk();
         break;
      case 3:
         this.owner.progressDialog.dismiss();
         ToastUtils.showToast("下载失败");
         this.owner.postProgressEvent(0);
      }
   }
}
