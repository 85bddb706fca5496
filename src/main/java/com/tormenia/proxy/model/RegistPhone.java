/*
 * Gson-mapped reply with an int bind flag read from "is_bind" and a username. getUsername turns a
 * missing name into "".
 */
package com.tormenia.proxy.model;

import com.google.gson.annotations.SerializedName;

public class RegistPhone {

    /**
     * This is an int, not a boolean; a missing key leaves it 0.
     */
    @SerializedName("is_bind")
    private int isBind;

    private String username;

    public String getUsername() {
        return username == null ? "" : username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getIsBind() {
        return isBind;
    }

    public void setIsBind(int isBind) {
        this.isBind = isBind;
    }

    @Override
    public String toString() {
        return "RegistPhone{" +
                "isBind=" + isBind +
                '}';
    }
}
