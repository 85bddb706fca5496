/*
 * Holds one app-wide set of paging, status, score and contact values that outlives restarts by
 * being stored through CacheUtils under the key model_object. getInstance loads the cached copy on
 * first use, or creates and caches an empty one. Later changes stay in memory until saveToCache
 * writes the whole object back.
 */
package com.tormenia.proxy.manager;

import com.tormenia.proxy.utils.core.CacheUtils;

import java.io.Serializable;

public class AppModel implements Serializable,Cloneable {

    private int pageIndex;

    private int status;

    private int type;

    private int count;

    private int level;

    private int amount;

    private int rank;

    private int score;

    private int total;

    private String name;

    private String address;

    private int orderStatus;

    private String phone;

    private String email;

    /**
     * Filled lazily by getInstance; the first read comes from the cache, so fields start with
     * whatever was last saved.
     */
    private static AppModel instance;

    public static AppModel getInstance() {
        if (instance == null) {
            synchronized (AppModel.class) {
                // Whatever object is cached under model_object is cast to AppModel, so that key
                // must only ever hold an AppModel.
                Object cacheUser = CacheUtils.readObject("model_object");
                if (cacheUser == null) {
                    // With nothing cached, a new instance with zero and null fields is created and
                    // saved at once, so the next start finds it.
                    cacheUser = new AppModel();
                    CacheUtils.saveObject("model_object", cacheUser);
                }
                instance = (AppModel) cacheUser;
            }
        }
        return instance;
    }

    /**
     * Writes every field in one go; call it after the setters, which only change memory.
     */
    public void saveToCache() {
        CacheUtils.saveObject("model_object",this);
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * A null phone is returned as an empty string, as is a null email below. Name and address are
     * returned as stored and may be null.
     */
    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email == null ? "" : email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
