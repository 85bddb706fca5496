/*
 * Gson-mapped update check result: a version code and name, a download address, changelog text
 * under the "changelog" key, and an integer update_open switch.
 */
package com.tormenia.proxy.model;

import com.google.gson.annotations.SerializedName;

public class UpdateInfo {


    @SerializedName("versionCode")
    private int versionCode;

    @SerializedName("versionName")
    private String versionName;

    @SerializedName("downloadUrl")
    private String downloadUrl;

    @SerializedName("changelog")
    private String updateLogo;

    /**
     * This is kept as an int, not a boolean; a missing key leaves it 0.
     */
    @SerializedName("update_open")
    private int updateOpen;


    public int getUpdateOpen() {
        return updateOpen;
    }

    public void setUpdateOpen(int updateOpen) {
        this.updateOpen = updateOpen;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }


    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getUpdateLogo() {
        return updateLogo;
    }

    /**
     * A null argument is replaced by a fixed default message, but only when this setter is called.
     * Gson assigns fields directly, so after parsing a response without "changelog", getUpdateLogo
     * still returns null.
     */
    public void setUpdateLogo(String updateLogo) {
        this.updateLogo = updateLogo == null ? "修复了部分bug" : updateLogo;
    }

    @Override
    public String toString() {
        return "UpdateInfo{" +
                "versionCode=" + versionCode +
                ", versionName='" + versionName + '\'' +
                ", downloadUrl='" + downloadUrl + '\'' +
                ", updateLogo='" + updateLogo + '\'' +
                ", updateOpen=" + updateOpen +
                '}';
    }
}
