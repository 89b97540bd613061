/*
 * Holds an immutable title and int id for one option in a bottom list. An id of 0 is the cancel
 * choice.
 */
package com.solvodor.scanner.entity;

/**
 * 底部弹窗选项，id 为 0 表示取消
 */
public class XpopupBottomEntity {

    private String title;
    private int id;

    public XpopupBottomEntity(String title, int id) {
        this.title = title;
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public int getId() {
        return id;
    }
}
