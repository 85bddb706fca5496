/*
 * Gson-mapped response envelope: ret, code and msg as strings, an int timestamp, and a nested
 * RetDataBean under "ret_data". The bean holds the account's VIP type, remaining time figures,
 * phone and binding state, and expiry. Every getter passes its value through unchanged except
 * getVipType, which maps null to "".
 */
package com.tormenia.proxy.model;

import com.google.gson.annotations.SerializedName;

public class UseInfo {

    @SerializedName("ret")
    private String ret;

    @SerializedName("code")
    private String code;

    @SerializedName("msg")
    private String msg;

    /**
     * This is null when the response has no "ret_data" key, so check it before reading the nested
     * fields.
     */
    @SerializedName("ret_data")
    private RetDataBean ret_data;

    @SerializedName("timestamp")
    private int timestamp;


    public String getRet() {
        return ret;
    }

    public void setRet(String ret) {
        this.ret = ret;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public RetDataBean getRet_data() {
        return ret_data;
    }

    public void setRet_data(RetDataBean ret_data) {
        this.ret_data = ret_data;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Declared static, so it can be created on its own without an enclosing UseInfo.
     */
    public static class RetDataBean {

        @SerializedName("vip_type")
        private String vipType;

        /**
         * The phone binding is a boolean, while bind_wechat below is a String, so the two are
         * tested in different ways.
         */
        @SerializedName("bind_phone")
        private boolean bind_phone;

        @SerializedName("last_time")
        private int last_time;

        @SerializedName("last_time_type")
        private String last_time_type;

        @SerializedName("phone_num")
        private String phone_num;

        @SerializedName("bind_wechat")
        private String bind_wechat;

        /**
         * Here expire_time is a String, while MealEnetity stores the same key as an int and scales
         * it by 1000; values from the two classes cannot be compared directly.
         */
        @SerializedName("expire_time")
        private String expire_time;

        @SerializedName("vip_time")
        private int vip_time;

        @SerializedName("s_vip_time")
        private int s_vip_time;

        public String getBind_wechat() {
            return bind_wechat;
        }

        public void setBind_wechat(String bind_wechat) {
            this.bind_wechat = bind_wechat;
        }

        public String getPhone_num() {
            return phone_num;
        }

        public void setPhone_num(String phone_num) {
            this.phone_num = phone_num;
        }

        public boolean isBind_phone() {
            return bind_phone;
        }

        public void setBind_phone(boolean bind_phone) {
            this.bind_phone = bind_phone;
        }

        public int getLast_time() {
            return last_time;
        }

        public void setLast_time(int last_time) {
            this.last_time = last_time;
        }

        public String getLast_time_type() {
            return last_time_type;
        }

        public void setLast_time_type(String last_time_type) {
            this.last_time_type = last_time_type;
        }

        public String getExpire_time() {
            return expire_time;
        }

        public void setExpire_time(String expire_time) {
            this.expire_time = expire_time;
        }

        public int getVip_time() {
            return vip_time;
        }

        public void setVip_time(int vip_time) {
            this.vip_time = vip_time;
        }

        public int getS_vip_time() {
            return s_vip_time;
        }

        public void setS_vip_time(int s_vip_time) {
            this.s_vip_time = s_vip_time;
        }

        /**
         * Returns "" for a missing vip_type, so callers can call equals on the result without a
         * null check.
         */
        public String getVipType() {
            return vipType == null ? "" : vipType;
        }

        public void setVipType(String vipType) {
            this.vipType = vipType;
        }
    }
}
