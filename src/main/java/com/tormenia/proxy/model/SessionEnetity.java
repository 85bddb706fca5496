/*
 * Gson-mapped login result that pairs a session id read from "session_id" with a nested
 * UserEnetity read from the "info" key. Neither getter substitutes a default for null.
 */
package com.tormenia.proxy.model;

import com.google.gson.annotations.SerializedName;

public class SessionEnetity {

    @SerializedName("session_id")
    private String session;

    @SerializedName("info")
    private UserEnetity userInfo;

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public UserEnetity getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserEnetity userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * userInfo is printed through its own toString, or as null when absent.
     */
    @Override
    public String toString() {
        return "SessionEnetity{" +
                "session='" + session + '\'' +
                ", userInfo=" + userInfo +
                '}';
    }
}
