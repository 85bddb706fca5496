/*
 * Event carrying a Level0Item together with its int position, both fixed at construction and read
 * through getters.
 */
package com.tormenia.proxy.event;

import com.tormenia.proxy.model.Level0Item;

public class ItemEvent {
    private Level0Item item;
    private int position;

    public ItemEvent(Level0Item item, int position) {
        this.item = item;
        this.position = position;
    }

    public Level0Item getItem() { return item; }

    public int getPosition() { return position; }
}
