/*
 * List item model holding a display name with either a target activity class or an integer tag.
 */
package com.evrarex.androidcustomcamera.base.beans;

public class BaseRecyclerBean {
    /**
     * Each constructor replaces this default: class entries get 102 and tag entries get 100.
     */
    int viewType = 100;
    private String name;
    private Class<?> clazz;
    /**
     * Stays -1 for class entries, which never set a tag.
     */
    int tag = -1;

    public BaseRecyclerBean(String name, Class<?> clazz) {
        this.name = name;
        this.clazz = clazz;
        viewType = 102;
    }
    public BaseRecyclerBean(String name, int tag) {
        this.name = name;
        this.tag = tag;
        viewType = 100;
    }

    public String getName() {
        return name;
    }

    public Class<?> getClazz() {
        return clazz;
    }

    public int getTag() {
        return tag;
    }

    public int getViewType() {
        return viewType;
    }
}
