/*
 * Gson model for one line entry: string ids, location, mark, agreement and group, plus an int
 * is_collect flag that callers change through setIsCollect. show is a second mutable flag with no
 * annotation and defaults to false.
 */
package com.tormenia.proxy.model;

import com.google.gson.annotations.SerializedName;

public class IpModelEntity {

    @SerializedName("id")
    private String id;

    @SerializedName("line_id")
    private String lineId;

    @SerializedName("region")
    private String region;

    @SerializedName("city")
    private String city;

    @SerializedName("mark")
    private String mark;

    @SerializedName("agreement")
    private String agreement;

    @SerializedName("group_id")
    private String groupId;

    /**
     * Kept as an int, so a JSON boolean in this key would fail to parse with Gson.
     */
    @SerializedName("is_collect")
    private int isCollect;

    private boolean show;

    public String getId() {
        return id;
    }

    public String getLineId() {
        return lineId;
    }

    public String getRegion() {
        return region;
    }

    public String getCity() {
        return city;
    }

    public String getMark() {
        return mark;
    }

    public String getAgreement() {
        return agreement;
    }

    public String getGroupId() {
        return groupId;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
