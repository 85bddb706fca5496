// Stand-in for indexlib's BaseIndexPinyinBean: an index-bar item that names the text it is sorted and indexed by.
package com.mcxtzhang.indexlib.IndexBar.bean;

public abstract class BaseIndexPinyinBean {
    public abstract String getTarget();
}
