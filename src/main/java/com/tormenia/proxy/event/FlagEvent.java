/*
 * Event carrying one boolean flag, set once in the constructor.
 */
package com.tormenia.proxy.event;

public class FlagEvent {
    private boolean flag;

    public FlagEvent(boolean flag) { this.flag = flag; }

    public boolean getFlag() { return flag; }
}
