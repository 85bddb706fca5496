/*
 * Read-only Gson model for six payment parameters returned by the server, all strings with getters
 * only. timestamp is a string too, so any numeric use needs parsing. Values are handed on
 * unchanged, and none is checked or altered here.
 */
package com.tormenia.proxy.model;

import com.google.gson.annotations.SerializedName;

public class PayEntity {

    @SerializedName("appid")
    private String appid;

    @SerializedName("partnerid")
    private String partnerid;

    @SerializedName("prepayid")
    private String prepayid;

    @SerializedName("noncestr")
    private String noncestr;

    @SerializedName("timestamp")
    private String timestamp;

    @SerializedName("sign")
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
