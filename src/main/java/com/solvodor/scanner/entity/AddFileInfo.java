/*
 * Holds one file waiting for conversion: its name and path, an int image value, the conversion
 * type, and the URLs after upload. Everything is changed through setters except token. token has
 * only a getter, so its value must come from outside these setters.
 */
package com.solvodor.scanner.entity;

import java.util.List;

/**
 * 待转换的文件：名称、路径、图标，以及转换类型与上传后的地址/token
 */
public class AddFileInfo {

    private String name;
    private String path;
    /**
     * An int despite its name. It is stored and returned as a number.
     */
    private int imagePath;
    private String converterType;
    /**
     * Null until setFileUrls is called, so readers must check before iterating.
     */
    private List<String> fileUrls;
    private String token;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getImagePath() {
        return imagePath;
    }

    public void setImagePath(int imagePath) {
        this.imagePath = imagePath;
    }

    public String getConverterType() {
        return converterType;
    }

    public void setConverterType(String converterType) {
        this.converterType = converterType;
    }

    public List<String> getFileUrls() {
        return fileUrls;
    }

    public void setFileUrls(List<String> fileUrls) {
        this.fileUrls = fileUrls;
    }

    public String getToken() {
        return token;
    }
}
