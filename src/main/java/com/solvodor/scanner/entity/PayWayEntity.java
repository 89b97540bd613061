/*
 * Holds a payment option with id, name and image. The public select flag keeps the list's current
 * choice and can be changed either directly or through setSelect.
 */
package com.solvodor.scanner.entity;

/**
 * 支付方式
 */
public class PayWayEntity {

    private String id;
    private String name;
    private String image;
    /**
     * Not part of the response data. A new object starts false until a caller marks it.
     */
    public boolean select;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
