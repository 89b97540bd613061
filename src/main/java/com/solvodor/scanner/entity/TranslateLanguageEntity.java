/*
 * Holds a fixed language name and its code, both set once by the constructor and exposed
 * read-only.
 */
package com.solvodor.scanner.entity;

/**
 * 翻译语言：名称及百度翻译语言代码
 */
public class TranslateLanguageEntity {

    private String title;
    private String languageType;

    public TranslateLanguageEntity(String title, String languageType) {
        this.title = title;
        this.languageType = languageType;
    }

    public String getTitle() {
        return title;
    }

    public String getLanguageType() {
        return languageType;
    }
}
