/*
 * Gson model with a string id and name read from JSON, exposed through getters only.
 */
package com.tormenia.proxy.model;

import com.google.gson.annotations.SerializedName;

public class PackageEntity {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
