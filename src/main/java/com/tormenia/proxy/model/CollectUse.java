/*
 * Gson wrapper for a list key holding IpModelEntity items; getList returns null when the key is
 * missing.
 */
package com.tormenia.proxy.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CollectUse {

    @SerializedName("list")
    private List<IpModelEntity> list;

    public List<IpModelEntity> getList() {
        return list;
    }
}
