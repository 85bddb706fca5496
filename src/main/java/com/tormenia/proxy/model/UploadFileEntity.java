/*
 * Gson model that reads only the path string from an upload reply.
 */
package com.tormenia.proxy.model;

import com.google.gson.annotations.SerializedName;

public class UploadFileEntity {

    @SerializedName("path")
    private String path;

    public String getPath() {
        return path;
    }
}
