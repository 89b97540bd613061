/*
 * Holds a tab with three constructors for three uses. Each constructor sets only some of the
 * fields; the rest stay 0 or null. For example, new TabEntity("x", r, "t") leaves id 0 and
 * otherResId 0. Callers must read only the fields their constructor filled.
 */
package com.solvodor.scanner.entity;

/**
 * 选项卡：拍摄类型 id、分享方式 type，以及标题和图标
 */
public class TabEntity {

    private int id;
    private String title;
    private int resId;
    private int otherResId;
    private String type;

    public TabEntity(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public TabEntity(int id, String title, int resId, int otherResId) {
        // Reuses the two-argument constructor for id and title, then adds the two resource ints.
        this(id, title);
        this.resId = resId;
        this.otherResId = otherResId;
    }

    /**
     * Sets no id, so getId returns 0 for tabs built this way.
     */
    public TabEntity(String title, int resId, String type) {
        this.title = title;
        this.resId = resId;
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getResId() {
        return resId;
    }

    public int getOtherResId() {
        return otherResId;
    }

    public String getType() {
        return type;
    }
}
