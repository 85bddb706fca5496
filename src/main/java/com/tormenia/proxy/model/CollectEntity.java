/*
 * Gson model for id and name. show carries no annotation, is toggled through setShow and defaults
 * to false.
 */
package com.tormenia.proxy.model;

import com.google.gson.annotations.SerializedName;

public class CollectEntity {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    /**
     * Unannotated, so Gson would still fill it from a JSON key named show if one were present.
     */
    private boolean show;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
