/*
 * Gson model pairing an image string with a link string, each null when the reply omits it.
 */
package com.tormenia.proxy.model;

import com.google.gson.annotations.SerializedName;

public class WeiXingImageEntity {

    @SerializedName("image")
    private String image;

    @SerializedName("link")
    private String link;

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }
}
