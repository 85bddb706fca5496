/*
 * Drives the in-app update flow. checkUpdate posts the installed version and device info to
 * client/check_update, and UpdateCallback parses the reply. askUpdate then shows a dialog; if the
 * user accepts, DownloadTask fetches the APK on a new thread while UpdateHandler drives the
 * progress dialog and installs the file. The download fields and progress are package-private
 * state shared with those classes, and each declining, failed or up-to-date outcome posts a code-0
 * CodeEvent on the default EventBus. The context must be an Activity, because installApk casts it
 * in order to finish it.
 */
package com.tormenia.proxy;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;

import com.lzy.okgo.OkGo;
import com.tormenia.proxy.event.CodeEvent;
import com.tormenia.proxy.model.UpdateInfo;
import com.tormenia.proxy.utils.common.DateUtils;
import com.tormenia.proxy.utils.common.DeviceInfo;

import java.io.File;
import java.util.HashMap;

import org.json.JSONObject;

public class UpdateChecker {
   private String updateMessage = "有最新的软件包哦，亲快下载吧~";
   private boolean forceUpdate = false;
   int progress;
   ProgressDialog progressDialog;
   boolean cancelled = false;
   /**
    * Built on the thread that constructs the checker, which therefore needs a Looper; the main
    * thread is the usual case.
    */
   Handler handler = new UpdateHandler(UpdateChecker.this);
   private Context context;
   String downloadDir;
   String downloadFilePath;
   UpdateInfo updateInfo;
   private Runnable downloadRunnable  = new DownloadTask(UpdateChecker.this);

   public UpdateChecker(Context context, boolean forceUpdated) {
      this.context = context;
      this.forceUpdate = forceUpdated;
      // The download paths are set only when external storage is mounted; otherwise they remain
      // null.
      if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
         this.downloadDir = Environment.getExternalStorageDirectory() + "/download";
         this.downloadFilePath = this.downloadDir + "/update.apk";
      }

   }

   public void checkUpdate(){
      this.requestUpdateInfo();
   }

   private void requestUpdateInfo() {
      int versionCode = DateUtils.getInstance(this.context.getApplicationContext()).getVersionCode();
      HashMap map = new HashMap();
      map.put("type", "open");
      map.put("version", versionCode + "");
      map.put("platform", "android");
      map.put("info", DeviceInfo.getDeviceInfo());
      JSONObject jsonObject = new JSONObject(map);
      // The headers go into OkGo's common headers, so they also apply to later requests made
      // through the same instance.
      OkGo.getInstance().addCommonHeaders(HeaderFactory.createHeaders(this.context));
      // Tagging the request with the context lets it be cancelled by that tag.
      OkGo.post(AppContext.getInstance().getServerUrl() + "client/check_update").tag(this.context)
              .upJson(jsonObject.toString())
              .execute(new UpdateCallback(this));
   }

   /** Asks whether to download a newer version; no (or no newer version) goes on with the start. */
   final void askUpdate() {
      // The dialog appears only when the server's version code is higher than the installed one.
      if (this.updateInfo == null || this.updateInfo.getVersionCode() <= DateUtils.getInstance(this.context.getApplicationContext()).getVersionCode()) {
         this.postProgressEvent(0);
         return;
      }
      String changelog = this.updateInfo.getUpdateLogo();
      new AlertDialog.Builder(this.context).setTitle("发现新版本 v" + this.updateInfo.getVersionName())
              .setMessage(changelog == null || changelog.isEmpty() ? this.updateMessage : changelog).setCancelable(false)
              .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                 @Override
                 public void onClick(DialogInterface dialog, int which) {
                    progressDialog = new ProgressDialog(context);
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    progressDialog.setTitle("正在下载");
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                    // The download runs off the main thread; its progress reaches the dialog
                    // through the handler.
                    new Thread(downloadRunnable).start();
                 }
              })
              .setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
                 @Override
                 public void onClick(DialogInterface dialog, int which) {
                    postProgressEvent(0);
                 }
              }).show();
   }

   final void installApk(){
      File apkFile = new File(this.downloadFilePath);
      if(!apkFile.exists()) {
         return;
      }

      Intent intent = new Intent(Intent.ACTION_VIEW);
      intent.setDataAndType(Uri.parse("file://" + apkFile.toString()), "application/vnd.android.package-archive");
      this.context.startActivity(intent);
      ((Activity)this.context).finish();
   }

   public void postProgressEvent(int msg) {
      org.greenrobot.eventbus.EventBus.getDefault().post(new CodeEvent(msg));
   }
}
