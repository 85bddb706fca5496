/*
 * Persists a set of server-supplied URLs and strings in the private "config" SharedPreferences and
 * mirrors them in an AppEntity held in memory. The constructor loads the entity at once, so
 * AppContext must already have run onCreate. saveEntity replaces the entity and writes every field
 * synchronously. reload and readEntity rebuild the entity from preferences, using an empty string
 * for any missing key. The first-launch flag and the two go URL getters read or write preferences
 * directly and leave the cached entity alone.
 */
package com.tormenia.proxy;

import android.content.Context;
import android.content.SharedPreferences;

import com.tormenia.proxy.model.AppEntity;

public class AppConfig {
   private static AppConfig instance;
   private Context context;
   private AppEntity entity;
   /**
    * Keys are instance fields rather than constants; writeEntity and readEntity must use the same
    * key for each entity property, or values will not survive a save and reload.
    */
   private String firstLaunchKey = "first_launch";
   public String buyUrlKey = "buy_url";
   public String helpUrlKey = "helpe_url";
   public String indexUrlKey = "index_url";
   public String ucenterUrlKey = "ucenter_url";
   public String activityUrlKey = "activity_url";
   public String aboutUrlKey = "about_url";
   public String  allowanceKey = "allowance";
   public String  recordsKey = "records";
   public String  userRecordKey  = "user_record";
   public String  terminalKey  = "terminal";
   public String  agreementUrlKey  = "agreement";
   public String  serviceUrlKey  = "service_url";
   public String goApiUrlKey = "go_api_url";
   private String goStaticUrlKey = "go_static_url";

   public static AppConfig getInstance() {
      if(instance == null) {
         synchronized(AppConfig.class) {
            instance = new AppConfig();
         }
      }

      return instance;
   }

   public AppConfig() {
      // Relies on AppContext.onCreate having set the instance; before that getInstance returns
      // null and the reload below throws.
      this.context = AppContext.getInstance();
      this.reload();
   }

   public void reload() {
      SharedPreferences sharedPreferences = this.context.getSharedPreferences("config", Context.MODE_PRIVATE);
      this.readEntity(sharedPreferences);
   }

   public void saveEntity(AppEntity entity) {
      SharedPreferences preferences = this.context.getSharedPreferences("config", Context.MODE_PRIVATE);
      SharedPreferences.Editor editor = preferences.edit();
      // The entity is stored before writing because writeEntity reads this field, not a parameter.
      this.entity = entity;
      this.writeEntity(editor);
      // commit writes synchronously, so the values are on disk when this returns, unlike the apply
      // used by setFirstLaunch.
      editor.commit();
   }

   public void setFirstLaunch(boolean launch) {
      SharedPreferences sharedPreferences = this.context.getSharedPreferences("config", Context.MODE_PRIVATE);
      SharedPreferences.Editor editor = sharedPreferences.edit();
      editor.putBoolean(this.firstLaunchKey, launch);
      editor.apply();
   }

   public boolean isFirstLaunch() {
      SharedPreferences preferences = this.context.getSharedPreferences("config", Context.MODE_PRIVATE);
      // Returns false when the flag has never been written, so a fresh install reads as not first
      // launch until setFirstLaunch(true) runs.
      return preferences.getBoolean(this.firstLaunchKey, false);
   }

   public String getGoApiUrl() {
      SharedPreferences preferences = this.context.getSharedPreferences("config", Context.MODE_PRIVATE);
      // Reads preferences rather than the cached entity, so it returns whatever was last written
      // under this key.
      return preferences.getString(this.goApiUrlKey, "");
   }

   public String getGoStaticUrl() {
      SharedPreferences preferences = this.context.getSharedPreferences("config", Context.MODE_PRIVATE);
      return preferences.getString(this.goStaticUrlKey, "");
   }

   private void writeEntity(SharedPreferences.Editor editor) {
      // A null getter result goes straight to putString, and SharedPreferences treats a null value
      // as removing the key; readEntity then reads that key back as an empty string.
      editor.putString(this.buyUrlKey, entity.getBuyUrl());
      editor.putString(this.helpUrlKey, entity.getHelpUrl());
      editor.putString(this.indexUrlKey, entity.getIndexUrl());
      editor.putString(this.activityUrlKey, entity.getActivityUrl());
      editor.putString(this.ucenterUrlKey, entity.getUcenterUrl());
      editor.putString(this.aboutUrlKey, entity.getAboutUrl());
      editor.putString(this.allowanceKey, entity.getAllowance());
      editor.putString(this.recordsKey, entity.getRecords());
      editor.putString(this.userRecordKey, entity.getUserRecord());
      editor.putString(this.terminalKey, entity.getTerminal());
      editor.putString(this.agreementUrlKey, entity.getAgreementUrl());
      editor.putString(this.serviceUrlKey, entity.getServiceUrl());
      editor.putString(this.goApiUrlKey, entity.getGoApiUrl());
      editor.putString(this.goStaticUrlKey, entity.getGoStaticUrl());
   }

   public void readEntity(SharedPreferences preferences) {
      // A new AppEntity replaces the old one, so a reference taken earlier from getEntity keeps
      // the old values.
      this.entity = new AppEntity();
      this.entity.setActivityUrl(preferences.getString(this.activityUrlKey, ""));
      this.entity.setBuyUrl(preferences.getString(this.buyUrlKey, ""));
      this.entity.setHelpUrl(preferences.getString(this.helpUrlKey, ""));
      this.entity.setIndexUrl(preferences.getString(this.indexUrlKey, ""));
      this.entity.setUcenterUrl(preferences.getString(this.ucenterUrlKey, ""));
      this.entity.setAboutUrl(preferences.getString(this.aboutUrlKey, ""));
      this.entity.setAllowance(preferences.getString(this.allowanceKey, ""));
      this.entity.setRecords(preferences.getString(this.recordsKey, ""));
      this.entity.setUserRecord(preferences.getString(this.userRecordKey, ""));
      this.entity.setTerminal(preferences.getString(this.terminalKey, ""));
      this.entity.setAgreementUrl(preferences.getString(this.agreementUrlKey, ""));
      this.entity.setServiceUrl(preferences.getString(this.serviceUrlKey, ""));
      this.entity.setGoApiUrl(preferences.getString(this.goApiUrlKey, ""));
      this.entity.setGoStaticUrl(preferences.getString(this.goStaticUrlKey, ""));
   }

   public AppEntity getEntity() {
      return this.entity;
   }
}
