/*
 * Event describing a picked line. Every field but isStatic is fixed by the seven-argument
 * constructor, and isStatic is the only one with a setter.
 */
package com.tormenia.proxy.event;

import com.tormenia.proxy.model.ModelLine;

/**
 * 选中线路: type "1" 普通线路, "2" 模型线路(带 modelLine)
 */
public class LineEvent {
    private String province;
    private String city;
    private String remoteIp;
    private String lineId;
    private String agreeType;
    private String type;
    private ModelLine modelLine;
    /**
     * Not set by the constructor, so it reads null until setIsStatic is called.
     */
    private String isStatic;

    /**
     * Argument order matters: the five strings before type are all String, so swapping two of them
     * still compiles without warning.
     */
    public LineEvent(String province, String city, String remoteIp, String lineId, String agreeType, String type, ModelLine modelLine) {
        this.province = province;
        this.city = city;
        this.remoteIp = remoteIp;
        this.lineId = lineId;
        this.agreeType = agreeType;
        this.type = type;
        this.modelLine = modelLine;
    }

    public String getProvince() { return province; }

    public String getCity() { return city; }

    public String getRemoteIp() { return remoteIp; }

    public String getLineId() { return lineId; }

    public String getAgreeType() { return agreeType; }

    public String getType() { return type; }

    public ModelLine getModelLine() { return modelLine; }

    public String getIsStatic() { return isStatic; }
    public void setIsStatic(String isStatic) { this.isStatic = isStatic; }
}
