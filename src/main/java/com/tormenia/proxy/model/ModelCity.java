/*
 * Gson model for a city with an int city_id and a name; show is an unannotated boolean toggled by
 * setShow and false by default.
 */
package com.tormenia.proxy.model;

import com.google.gson.annotations.SerializedName;

public class ModelCity {

    @SerializedName("city_id")
    private int cityId;

    @SerializedName("name")
    private String name;

    private boolean show;

    public int getCityId() {
        return cityId;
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
