/*
 * Pairs a line id with a model type string; the constructor sets both, and either can be replaced
 * later through its setter.
 */
package com.tormenia.proxy.model;

public class ModelLine {
    private String lineId;
    private String modelType;

    public ModelLine(String lineId, String modelType){
        this.lineId = lineId;
        this.modelType = modelType;
    }

    public String getLineId() {
        return lineId;
    }

    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

    public String getModelType() {
        return modelType;
    }

    public void setModelType(String modelType) {
        this.modelType = modelType;
    }
}
