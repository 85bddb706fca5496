// Stand-in for BaseRecyclerViewAdapterHelper 2.x AbstractExpandableItem: an item holding sub-items and an expanded flag.
package com.chad.library.adapter.base.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library class, this stub implements no IExpandable, so it lacks getLevel, hasSubItem
 * and removeSubItem.
 */
public abstract class AbstractExpandableItem<T> {
    protected boolean mExpandable = false;
    protected List<T> mSubItems;

    public boolean isExpanded() {
        return mExpandable;
    }

    public void setExpanded(boolean expanded) {
        mExpandable = expanded;
    }

    public List<T> getSubItems() {
        return mSubItems;
    }

    public T getSubItem(int position) {
        return mSubItems != null && position >= 0 && position < mSubItems.size() ? mSubItems.get(position) : null;
    }

    public void addSubItem(T subItem) {
        if (mSubItems == null) mSubItems = new ArrayList<>();
        mSubItems.add(subItem);
    }
}
