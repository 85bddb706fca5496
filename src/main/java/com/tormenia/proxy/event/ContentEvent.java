/*
 * Event carrying one content string, set once in the constructor.
 */
package com.tormenia.proxy.event;

public class ContentEvent {
    private String content;

    public ContentEvent(String content) { this.content = content; }

    public String getContent() { return content; }
}
