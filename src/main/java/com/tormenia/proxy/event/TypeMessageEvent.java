/*
 * Event pairing an int type with a message, both fixed at construction; getType reads the type.
 */
package com.tormenia.proxy.event;

public class TypeMessageEvent {
    private int type;
    private String message;

    public TypeMessageEvent(int type, String message) {
        this.type = type;
        this.message = message;
    }

    public int getType() { return type; }
}
