/*
 * Gson model for an IP and its location; the annotations map the JSON keys province and city onto
 * the m-prefixed fields.
 */
package com.tormenia.proxy.model;

import com.google.gson.annotations.SerializedName;

public class IpEnetity {

    @SerializedName("ip")
    private String ip;

    @SerializedName("province")
    private String mProvince;

    @SerializedName("city")
    private String mCity;

    public String getIp() {
        return ip;
    }

    public String getmProvince() {
        return mProvince;
    }

    public String getmCity() {
        return mCity;
    }
}
