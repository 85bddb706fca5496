/*
 * Gson target holding the line_info list of LineEntity; a missing key leaves it null.
 */
package com.tormenia.proxy.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ServerEnetity {

    @SerializedName("line_info")
    private List<LineEntity> lineInfo;

    public List<LineEntity> getLineInfo() {
        return lineInfo;
    }
}
