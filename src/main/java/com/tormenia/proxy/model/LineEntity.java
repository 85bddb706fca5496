/*
 * Gson model for a line, with every field a string mapped through @SerializedName. All fields
 * except proxyIp have setters, so callers can build or edit entries locally; proxyIp has no setter
 * and is left to deserialization.
 */
package com.tormenia.proxy.model;

import com.google.gson.annotations.SerializedName;

public class LineEntity {

    @SerializedName("id")
    private String id;

    @SerializedName("ip")
    private String ip;

    /**
     * Separate from ip: the JSON keys ip and proxy_ip are read into different fields, and either
     * stays null when its key is absent.
     */
    @SerializedName("proxy_ip")
    private String proxyIp;

    @SerializedName("agree_type")
    private String agreeType;

    @SerializedName("province")
    private String province;

    @SerializedName("city")
    private String city;

    @SerializedName("name")
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getProxyIp() {
        return proxyIp;
    }

    public String getAgreeType() {
        return agreeType;
    }

    public void setAgreeType(String agreeType) {
        this.agreeType = agreeType;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
