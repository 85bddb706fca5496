/*
 * Gson reply model: ret stays a string, and ret_data decodes into the nested RetDataBean, whose
 * v_code is an int alongside v_name and url. There are only getters, so it is read-only after
 * parsing; getRet_data returns null when ret_data is missing.
 */
package com.tormenia.proxy.model;

import com.google.gson.annotations.SerializedName;

/**
 * 补丁信息, 数据在 ret_data
 */
public class RobustBean {

    @SerializedName("ret")
    private String ret;

    @SerializedName("ret_data")
    private RetDataBean ret_data;

    public String getRet() {
        return ret;
    }

    public RetDataBean getRet_data() {
        return ret_data;
    }

    public static class RetDataBean {

        @SerializedName("v_code")
        private int vCode;

        @SerializedName("v_name")
        private String vName;

        @SerializedName("url")
        private String url;

        public int getvCode() {
            return vCode;
        }

        public String getvName() {
            return vName;
        }

        public String getUrl() {
            return url;
        }
    }
}
