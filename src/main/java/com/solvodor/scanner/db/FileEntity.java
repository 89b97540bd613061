/*
 * Holds a file row with a title, type code, creation and update times, one string of image paths
 * and an optional directory id. Every field is boxed and read or written only through getters and
 * setters. Any field can therefore be null, including id before the row is stored.
 */
package com.solvodor.scanner.db;

/**
 * 旧版文件表，cutImgPath 以 ### 分隔多张图片，升级后由 SyncManager 迁移到 DocEntity
 */
public class FileEntity {

    private Long id;
    private String title;
    private Integer type;
    private Long createTime;
    private Long updateTime;
    private String cutImgPath;
    //所属目录id，为空时不在任何目录下
    private Long dirId;

    public FileEntity() {
    }

    /**
     * Takes every field in declared order. The no-argument constructor leaves all of them null.
     */
    public FileEntity(Long id, String title, Integer type, Long createTime, Long updateTime, String cutImgPath, Long dirId) {
        this.id = id;
        this.title = title;
        this.type = type;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.cutImgPath = cutImgPath;
        this.dirId = dirId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Integer rather than int, so code that unboxes it must handle null.
     */
    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * The paths are one string. Code that reads single images must split it on the separator
     * itself, and code that writes it must join them the same way.
     */
    public String getCutImgPath() {
        return cutImgPath;
    }

    public void setCutImgPath(String cutImgPath) {
        this.cutImgPath = cutImgPath;
    }

    public Long getDirId() {
        return dirId;
    }

    public void setDirId(Long dirId) {
        this.dirId = dirId;
    }
}
