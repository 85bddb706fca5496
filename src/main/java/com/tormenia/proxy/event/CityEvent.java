/*
 * Immutable event set once in the constructor; the ModelCity reference is stored as passed, so
 * later changes to that object are visible through getCity.
 */
package com.tormenia.proxy.event;

import com.tormenia.proxy.model.ModelCity;

/**
 * 城市选择: label 为模型类型, value "1" 指定城市, 否则屏蔽城市
 */
public class CityEvent {
    private String label;
    private String value;
    private ModelCity city;

    public CityEvent(String label, String value, ModelCity city) {
        this.label = label;
        this.value = value;
        this.city = city;
    }

    public String getLabel() { return label; }

    public String getValue() { return value; }

    public ModelCity getCity() { return city; }
}
