/*
 * Application subclass that stores itself in a static field when it is created and sets up the
 * networking, utility, VPN, analytics and push libraries. Other classes reach the app context
 * through getInstance, which returns null until onCreate runs. The package name and version name
 * are captured once into static fields.
 */
package com.tormenia.proxy;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.multidex.MultiDexApplication;

import com.blankj.utilcode.utils.Utils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cookie.store.PersistentCookieStore;
import com.proxy.ivan.IvanVpn;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.tormenia.proxy.manager.BaseUrlManager;
import com.tormenia.proxy.model.base.BaseEntity;
import com.tormenia.proxy.service.MyPushIntentService;

import java.util.logging.Level;

public class AppContext extends MultiDexApplication {
   static AppContext instance;
   public static String packageName;
   public static String versionName;
   public static int versionCode;
   public static long launchTime;
   private String channel;

   public void onCreate() {
      super.onCreate();
      // Set before anything else so that later callbacks, such as PushCallback, can read it.
      instance = this;
      packageName = this.getPackageInfo().packageName;
      versionName = this.getVersionName();
      this.initOkGo();
      Utils.init(instance);
      IvanVpn.getInstance().init(this);
      MobclickAgent.setDebugMode(true);
      this.channel = AnalyticsConfig.getChannel(this);
      PushAgent mPushAgent = PushAgent.getInstance(this);
      mPushAgent.setDebugMode(false);
      // Registration is asynchronous; on success, PushCallback stores the device token through
      // LoginManager.
      mPushAgent.register(new PushCallback(this));
      mPushAgent.setPushIntentServiceClass(MyPushIntentService.class);
   }

   public void initOkGo() {
      OkGo.init(this);

      try {
         // Applies 30-second connect, read and write timeouts and a persistent cookie store to
         // OkGo requests; an exception here is only logged.
         OkGo.getInstance().debug("", Level.INFO, false).
                 setConnectTimeout(30000L).
                 setReadTimeOut(30000L).
                 setWriteTimeOut(30000L).
                 setCookieStore(new PersistentCookieStore());
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public static AppContext getInstance() {
      return instance;
   }

   public PackageInfo getPackageInfo() {
      PackageInfo packageInfo = null;

      try {
         packageInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
      } catch (PackageManager.NameNotFoundException e) {
         e.printStackTrace(System.err);
      }

      if (packageInfo == null) {
         // Falls back to an empty PackageInfo so that onCreate never gets null, though packageName
         // is then null.
         packageInfo = new PackageInfo();
      }

      return packageInfo;
   }

   public String getVersionName() {
      // This default is returned only when the lookup throws.
      String versionName = "1.0.0";

      try {
         versionName = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
      } catch (Exception e) {
         e.printStackTrace();
      }

      return versionName;
   }

   public String getServerUrl() {
      // Both URLs come from BaseUrlManager; getServerUrl is the base for endpoints such as
      // client/check_update in UpdateChecker.
      return BaseUrlManager.getApiUrl();
   }

   public String getStaticUrl() {
      return BaseUrlManager.baseUrl;
   }

   public static BaseEntity parseEntity(String json) {
      // A new Gson is built on each call; malformed JSON makes fromJson throw JsonSyntaxException.
      return new Gson().fromJson(json, BaseEntity.class);
   }

   public String getChannel() {
      return this.channel;
   }
}
