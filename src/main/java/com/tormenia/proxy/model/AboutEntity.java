/*
 * Gson model with three string contact fields read from the JSON keys qq, wechat and phone; each
 * stays null when its key is absent.
 */
package com.tormenia.proxy.model;

import com.google.gson.annotations.SerializedName;

public class AboutEntity {

    @SerializedName("qq")
    private String qq;

    @SerializedName("wechat")
    private String wechat;

    @SerializedName("phone")
    private String phone;

    public String getQq() {
        return qq;
    }

    public String getWechat() {
        return wechat;
    }

    public String getPhone() {
        return phone;
    }
}
