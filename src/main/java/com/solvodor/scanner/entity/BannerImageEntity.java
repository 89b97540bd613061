/*
 * Holds a boxed resource id, a URL and a type code, all set once by the constructor. Only imageRes
 * and imageUrl have getters. Because imageRes is boxed, it can be null.
 */
package com.solvodor.scanner.entity;

/**
 * 轮播图：本地资源或网络图片
 */
public class BannerImageEntity {

    private Integer imageRes;
    private String imageUrl;
    private int type;

    public BannerImageEntity(Integer imageRes, String imageUrl, int type) {
        this.imageRes = imageRes;
        this.imageUrl = imageUrl;
        this.type = type;
    }

    public Integer getImageRes() {
        return imageRes;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
