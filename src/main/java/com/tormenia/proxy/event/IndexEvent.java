/*
 * Event carrying one int index, set once in the constructor.
 */
package com.tormenia.proxy.event;

public class IndexEvent {
    private int index;

    public IndexEvent(int index) { this.index = index; }

    public int getIndex() { return index; }
}
