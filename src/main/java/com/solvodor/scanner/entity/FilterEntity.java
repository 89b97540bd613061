/*
 * Filter choice carrying a title and either a bitmap preview or a path, depending on the
 * constructor used.
 */
package com.solvodor.scanner.entity;

import android.graphics.Bitmap;

/**
 * 功能：滤镜
 */
public class FilterEntity {

    private Bitmap imageData;
    private String title;
    private String filterPath;

    /**
     * Leaves filterPath null, while the String constructor leaves imageData null instead. A reader
     * should check which one is set.
     */
    public FilterEntity(Bitmap imageData, String title) {
        this.imageData = imageData;
        this.title = title;
    }

    public FilterEntity(String filterPath, String title) {
        this.filterPath = filterPath;
        this.title = title;
    }

    public Bitmap getImageData() {
        return imageData;
    }

    public void setImageData(Bitmap imageData) {
        this.imageData = imageData;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFilterPath() {
        return filterPath;
    }

    public void setFilterPath(String filterPath) {
        this.filterPath = filterPath;
    }
}
