/*
 * Carries payment request parameters that PayInfoParser copies out of an org.json object into an
 * existing PayInfo; all fields are public and can be changed by any caller.
 */
package com.tormenia.proxy.model;

import org.json.JSONObject;

public class PayInfo
{
    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;

    /**
     * Fills the passed-in info in place instead of returning a new object, so info must be
     * non-null. optString yields "" for a missing key, so absent fields become empty strings
     * rather than null. packageValue is set to a fixed constant and is never read from the JSON.
     */
    public static void PayInfoParser(JSONObject jsonObject, PayInfo info)
    {
        info.appId = jsonObject.optString("appid");
        info.partnerId = jsonObject.optString("partnerid");
        info.prepayId = jsonObject.optString("prepayid");
        info.nonceStr = jsonObject.optString("noncestr");
        info.timeStamp = jsonObject.optString("timestamp");
        info.packageValue = "Sign=WXPay";
        info.sign = jsonObject.optString("sign");
    }

    @Override
    public String toString()
    {
        return "PayInfo{" +
                "appId='" + appId + '\'' +
                ", partnerId='" + partnerId + '\'' +
                ", prepayId='" + prepayId + '\'' +
                ", nonceStr='" + nonceStr + '\'' +
                ", timeStamp='" + timeStamp + '\'' +
                ", packageValue='" + packageValue + '\'' +
                ", sign='" + sign + '\'' +
                '}';
    }
}
