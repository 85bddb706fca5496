/*
 * Gson-mapped record of remaining time for an ordinary tier and two VIP tiers. Each tier keeps a
 * raw integer and a separate preformatted string for display. All getters pass their field through
 * unchanged except getExpire_time, which scales the stored value by 1000 and widens it to long.
 * Int fields read 0 when their key is missing, and that cannot be told apart from an explicit 0.
 */
package com.tormenia.proxy.model;

import com.google.gson.annotations.SerializedName;

public class MealEnetity {

    @SerializedName("last_time_type")
    private String last_time_type;

    /**
     * This is a raw integer that is never scaled, unlike expire_time; last_time_format holds the
     * display text on its own.
     */
    @SerializedName("last_time")
    private int last_time;

    @SerializedName("last_time_format")
    private String last_time_format;

    @SerializedName("expire_time")
    private int expire_time;

    @SerializedName("last_vip_time")
    private int last_vip_time;

    @SerializedName("last_vip_time_format")
    private String last_vip_time_format;

    @SerializedName("last_s_vip_time")
    private int last_s_vip_time;

    @SerializedName("last_s_vip_time_format")
    private String last_s_vip_time_format;

    @SerializedName("s_vip_time")
    private int s_vip_time;

    @SerializedName("vip_time")
    private int vip_time;

    public String getLast_time_type() {
        return last_time_type;
    }

    public void setLast_time_type(String last_time_type) {
        this.last_time_type = last_time_type;
    }

    /**
     * The value is widened to long before the multiplication, so large inputs do not overflow int.
     * For example, 3,000,000 * 1000 = 3,000,000,000, which is above Integer.MAX_VALUE
     * (2,147,483,647) but fits in a long. The setter takes the unscaled int, so after
     * setExpire_time(90) this returns 90000.
     */
    public long getExpire_time() {
        return Long.valueOf(expire_time) * 1000;
    }


    public void setExpire_time(int expire_time) {
        this.expire_time = expire_time;
    }

    public int getLast_time() {
        return last_time;
    }

    public void setLast_time(int last_time) {
        this.last_time = last_time;
    }

    public String getLast_time_format() {
        return last_time_format;
    }

    public void setLast_time_format(String last_time_format) {
        this.last_time_format = last_time_format;
    }

    public int getLast_vip_time() {
        return last_vip_time;
    }

    public void setLast_vip_time(int last_vip_time) {
        this.last_vip_time = last_vip_time;
    }

    public String getLast_vip_time_format() {
        return last_vip_time_format;
    }

    public void setLast_vip_time_format(String last_vip_time_format) {
        this.last_vip_time_format = last_vip_time_format;
    }

    public int getLast_s_vip_time() {
        return last_s_vip_time;
    }

    public void setLast_s_vip_time(int last_s_vip_time) {
        this.last_s_vip_time = last_s_vip_time;
    }

    public String getLast_s_vip_time_format() {
        return last_s_vip_time_format;
    }

    public void setLast_s_vip_time_format(String last_s_vip_time_format) {
        this.last_s_vip_time_format = last_s_vip_time_format;
    }

    public int getS_vip_time() {
        return s_vip_time;
    }

    public void setS_vip_time(int s_vip_time) {
        this.s_vip_time = s_vip_time;
    }

    public int getVip_time() {
        return vip_time;
    }

    public void setVip_time(int vip_time) {
        this.vip_time = vip_time;
    }
}
