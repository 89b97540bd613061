/*
 * Holds a Long key and a string body, set together by the only constructor and changed through
 * setters. Neither field is checked for null here.
 */
package com.solvodor.scanner.db;

/**
 * 缓存表：以 id 为 key 保存 JSON 内容
 */
public class CacheEntity {

    private Long id;
    private String content;

    public CacheEntity(Long id, String content) {
        this.id = id;
        this.content = content;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
