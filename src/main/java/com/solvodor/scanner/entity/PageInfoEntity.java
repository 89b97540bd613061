/*
 * Holds only the total page count. If the JSON leaves it out, the int stays 0.
 */
package com.solvodor.scanner.entity;

/**
 * 分页信息
 */
public class PageInfoEntity {

    private int totalPages;

    public int getTotalPages() {
        return totalPages;
    }
}
