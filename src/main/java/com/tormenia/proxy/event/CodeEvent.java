/*
 * Event that carries a single int code, fixed at construction.
 */
package com.tormenia.proxy.event;

public class CodeEvent {
    private int code;

    public CodeEvent(int code) { this.code = code; }
}
