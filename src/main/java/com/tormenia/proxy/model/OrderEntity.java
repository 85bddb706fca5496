/*
 * Gson-mapped order summary: an order id and type, counts, a total price kept as text, a nested
 * CouponEntity under "coupon_info", and an automatic coupon amount with its display text. Only
 * getAutoLayerText substitutes "" for null; every other reference getter, getCouponInfo included,
 * returns null when its key is absent.
 */
package com.tormenia.proxy.model;

import com.google.gson.annotations.SerializedName;

public class OrderEntity {

    @SerializedName("order")
    private String order;

    @SerializedName("type")
    private String type;

    /**
     * Int fields read 0 when their key is missing, and that cannot be told apart from an explicit
     * 0.
     */
    @SerializedName("num")
    private int num;

    @SerializedName("sum_terminal")
    private int sumTerminal;

    /**
     * The price arrives as a string, so any arithmetic needs parsing first; autoCouponPrice, by
     * contrast, is an int.
     */
    @SerializedName("sum_price")
    private String sumPrice;

    @SerializedName("coupon_info")
    private CouponEntity couponInfo;

    @SerializedName("auto_coupon_price")
    private int autoCouponPrice;

    @SerializedName("auto_layer_text")
    private String autoLayerText;

    public String getType() {
        return type;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getSumTerminal() {
        return sumTerminal;
    }

    public void setSumTerminal(int sumTerminal) {
        this.sumTerminal = sumTerminal;
    }

    public String getSumPrice() {
        return sumPrice;
    }

    public void setSumPrice(String sumPrice) {
        this.sumPrice = sumPrice;
    }

    public CouponEntity getCouponInfo() {
        return couponInfo;
    }

    public void setCouponInfo(CouponEntity couponInfo) {
        this.couponInfo = couponInfo;
    }

    public int getAutoCouponPrice() {
        return autoCouponPrice;
    }

    public void setAutoCouponPrice(int autoCouponPrice) {
        this.autoCouponPrice = autoCouponPrice;
    }

    public String getAutoLayerText() {
        return autoLayerText == null ? "" : autoLayerText;
    }

    public void setAutoLayerText(String autoLayerText) {
        this.autoLayerText = autoLayerText;
    }
}
