/*
 * Mutable bean with a name and a show flag, both set through setters; show starts false.
 */
package com.tormenia.proxy.model;

public class IpUseEntity {

    private String name;

    private boolean show;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
