/*
 * Gson model with one int id, which is 0 when the key is absent.
 */
package com.tormenia.proxy.model;

import com.google.gson.annotations.SerializedName;

public class GroupEntity {

    @SerializedName("id")
    private int id;

    public int getId() {
        return id;
    }
}
