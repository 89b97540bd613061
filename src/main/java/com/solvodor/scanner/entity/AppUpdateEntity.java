/*
 * Holds update information. It has only getters, so its two fields are filled from outside, as
 * when Gson parses a response into it.
 */
package com.solvodor.scanner.entity;

/**
 * 检查更新：isUpdate 为 1 时有新版本，url 为安装包地址
 */
public class AppUpdateEntity {

    private int isUpdate;
    private String url;

    public int getIsUpdate() {
        return isUpdate;
    }

    public String getUrl() {
        return url;
    }
}
