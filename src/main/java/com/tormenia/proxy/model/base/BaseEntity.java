/*
 * Generic reply envelope; Gson fills data as T only when parsing with a full generic Type,
 * otherwise it yields plain maps or lists.
 */
package com.tormenia.proxy.model.base;

import com.google.gson.annotations.SerializedName;

/**
 * 接口返回: ret 为数字(0 成功), 数据在 ret_data
 */
public class BaseEntity<T> {

    @SerializedName("ret")
    private int ret;

    @SerializedName("msg")
    private String msg;

    @SerializedName("ret_data")
    private T data;

    public int getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
