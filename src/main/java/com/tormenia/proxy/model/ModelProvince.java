/*
 * Gson model for a province with an int region_id and a name; show is an unannotated boolean
 * toggled by setShow and false by default.
 */
package com.tormenia.proxy.model;

import com.google.gson.annotations.SerializedName;

public class ModelProvince {

    @SerializedName("region_id")
    private int regionId;

    @SerializedName("name")
    private String name;

    private boolean show;

    public int getRegionId() {
        return regionId;
    }

    public String getName() {
        return name;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
