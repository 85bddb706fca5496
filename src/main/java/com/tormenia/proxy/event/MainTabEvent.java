/*
 * Event with three boolean switches fixed at construction, two of which can be read through
 * isRandom and isAutoSelect.
 */
package com.tormenia.proxy.event;

public class MainTabEvent {
    private boolean random;
    private boolean autoSelect;
    private boolean fromLine;

    public MainTabEvent(boolean random, boolean autoSelect, boolean fromLine) {
        this.random = random;
        this.autoSelect = autoSelect;
        this.fromLine = fromLine;
    }

    public boolean isRandom() { return random; }

    public boolean isAutoSelect() { return autoSelect; }
}
