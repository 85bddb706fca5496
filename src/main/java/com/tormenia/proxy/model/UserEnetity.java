/*
 * Gson model of a user account reply, read-only once parsed. Each field takes the JSON key in its
 * annotation, so Java names can differ from keys, for example showUsername from show_username and
 * threeDayExpire from three_day_expire.
 */
package com.tormenia.proxy.model;

import com.google.gson.annotations.SerializedName;

public class UserEnetity {

    /**
     * Primitive int and boolean fields fall back to 0 and false when their key is absent; String
     * fields fall back to null.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("username")
    private String username;

    @SerializedName("show_username")
    private String showUsername;

    @SerializedName("nick_name")
    private String nick_name;

    @SerializedName("avatar")
    private String avatar;

    @SerializedName("award_flag")
    private String award_flag;

    @SerializedName("change")
    private String change;

    @SerializedName("email")
    private String email;

    @SerializedName("phone")
    private String phone;

    @SerializedName("status")
    private int status;

    /**
     * Kept as the server's string; no date parsing happens in this class.
     */
    @SerializedName("expire_time_format")
    private String expire_time_format;

    @SerializedName("last_time")
    private String last_time;

    @SerializedName("last_time_type")
    private String last_time_type;

    @SerializedName("token")
    private String token;

    /**
     * Boxed Double, so a missing coupoum key yields null, and unboxing that into a double throws
     * NullPointerException.
     */
    @SerializedName("coupoum")
    private Double coupoum;

    @SerializedName("three_day_expire")
    private boolean threeDayExpire;

    public int getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getShowUsername() {
        return showUsername;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAward_flag() {
        return award_flag;
    }

    public String getChange() {
        return change;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public int getStatus() {
        return status;
    }

    public String getExpire_time_format() {
        return expire_time_format;
    }

    public String getLast_time() {
        return last_time;
    }

    public String getLast_time_type() {
        return last_time_type;
    }

    public String getToken() {
        return token;
    }

    public Double getCoupoum() {
        return coupoum;
    }

    public boolean isThreeDayExpire() {
        return threeDayExpire;
    }
}
