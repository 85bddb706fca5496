/*
 * Gson model holding one string read from the JSON key code.
 */
package com.tormenia.proxy.model;

import com.google.gson.annotations.SerializedName;

public class CouponEntity {

    @SerializedName("code")
    private String code;

    public String getCode() {
        return code;
    }
}
