/*
 * Event holding two strings fixed at construction; getFirst returns the first of them.
 */
package com.tormenia.proxy.event;

public class NamePairEvent {
    private String first;
    private String second;

    public NamePairEvent(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public String getFirst() { return first; }
}
