/*
 * Generic Gson envelope. ret, code and msg arrive as strings, and ret_data is decoded into T, so
 * the parser needs the full generic type because of erasure.
 */
package com.tormenia.proxy.model;

import com.google.gson.annotations.SerializedName;

/**
 * 接口返回: ret/code/msg 为字符串, 数据在 ret_data
 */
public class BaseModel<T> {

    @SerializedName("ret")
    private String ret;

    @SerializedName("code")
    private String code;

    @SerializedName("msg")
    private String msg;

    @SerializedName("ret_data")
    private T data;

    public String getRet() {
        return ret;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
