/*
 * Top-level entry of an expandable list. AbstractExpandableItem supplies the ChildMsg sub-items
 * and the expansion state, and MultiItemEntity asks for an item type, which is always 0 here, so
 * the adapter treats every entry as one kind.
 */
package com.tormenia.proxy.model;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 消息列表的一级项, 子项为 ChildMsg
 */
public class Level0Item extends AbstractExpandableItem<ChildMsg> implements MultiItemEntity {

    private String id;
    private String title;
    private String content;
    private String readFlag;
    private String send_date;

    /**
     * Returning a constant means this class offers only one view type; a second kind of row needs
     * a distinct value here.
     */
    public int getItemType() {
        return 0;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getReadFlag() {
        return readFlag;
    }

    public void setReadFlag(String readFlag) {
        this.readFlag = readFlag;
    }

    public String getSend_date() {
        return send_date;
    }

    public void setSend_date(String send_date) {
        this.send_date = send_date;
    }
}
