/*
 * Keeps a release name and code and a version name and code, loaded from the version_info
 * SharedPreferences file when the object is built. Setters change memory only. saveVersionInfo
 * writes all four values, and clearVersionCode zeroes just the version code in memory and storage.
 * PatchCallback uses it to record the version after a patch is applied.
 */
package com.tormenia.proxy.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.tormenia.proxy.AppContext;

public class VersionManager {

    /**
     * 单例
     */
    private static VersionManager instance;

    private String releaseName;

    private int releaseCode;

    private String versionName;

    private int versionCode;

    /**
     * Each construction reloads from storage; getInstance keeps one shared object, so unsaved
     * changes made through it are seen by all its callers.
     */
    public VersionManager() {
        loadVersionInfo(AppContext.getInstance());
    }

    /**
     * 获取本地存储的版本信息
     *
     * @param appContext
     */
    private void loadVersionInfo(AppContext appContext) {
        SharedPreferences preferences = appContext.getSharedPreferences("version_info", Context.MODE_PRIVATE);
        // Missing keys read as empty names and zero codes.
        releaseName = preferences.getString("rel_name", "");
        versionName = preferences.getString("v_name", "");
        releaseCode = preferences.getInt("rel_code", 0);
        versionCode = preferences.getInt("v_code", 0);
    }

    /**
     * Writes all four fields in one apply. A null name removes its key, which then loads back as
     * an empty string.
     */
    public void saveVersionInfo() {
        AppContext appContext = AppContext.getInstance();
        SharedPreferences preferences = appContext.getSharedPreferences("version_info", Context.MODE_PRIVATE);
        preferences.edit()
                .putString("rel_name", releaseName)
                .putString("v_name", versionName)
                .putInt("rel_code", releaseCode)
                .putInt("v_code", versionCode)
                .apply();
    }

    /**
     * Only v_code is reset; the version name and the release fields keep their values.
     */
    public void clearVersionCode(){
        AppContext appContext = AppContext.getInstance();
        SharedPreferences preferences = appContext.getSharedPreferences("version_info", Context.MODE_PRIVATE);
        versionCode = 0;
        preferences.edit().putInt("v_code",0).apply();
    }

    /**
     * Synchronized on the class, so concurrent first calls build a single instance.
     */
    public static synchronized VersionManager getInstance() {
        if (instance == null) {
            instance = new VersionManager();
        }
        return instance;
    }

    public String getReleaseName() {
        return releaseName;
    }

    public void setReleaseName(String releaseName) {
        this.releaseName = releaseName;
    }

    public int getReleaseCode() {
        return releaseCode;
    }

    public void setReleaseCode(int releaseCode) {
        this.releaseCode = releaseCode;
    }


    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

}
