/*
 * Serializable Gson model carrying a session_id and a username; only getters exist, so both are
 * read-only after parsing.
 */
package com.tormenia.proxy.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ExceedUserEnetity implements Serializable {

    @SerializedName("session_id")
    private String session_id;

    @SerializedName("username")
    private String username;

    public String getSession_id() {
        return session_id;
    }

    public String getUsername() {
        return username;
    }
}
