/*
 * Holds a directory row and can load the files that belong to it. The scalar fields are plain
 * getters and setters. getFiles queries the file DAO on its first call and caches the result. That
 * query needs a DaoSession handed in through __setDaoSession, so an entity that was never attached
 * throws on first access.
 */
package com.solvodor.scanner.db;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * 旧版目录表，升级后由 SyncManager 迁移到 FolderEntity
 */
public class DirEntity {

    private Long id;
    private String title;
    private Long createTime;
    private Long updateTime;

    /**
     * Stays null until getFiles fills it. Once set, this class never clears it.
     */
    private List<FileEntity> files;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    public DirEntity() {
    }

    /**
     * Leaves files and daoSession null, so getFiles works only after a session is attached.
     */
    public DirEntity(Long id, String title, Long createTime, Long updateTime) {
        this.id = id;
        this.title = title;
        this.createTime = createTime;
        this.updateTime = updateTime;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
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

    /** To-many relationship, resolved on first access. */
    public List<FileEntity> getFiles() {
        if (files == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The query runs outside the lock, so two threads may both query at the same time.
            List<FileEntity> filesNew = daoSession.getFileEntityDao()._queryDirEntity_Files(id);
            // The second null check keeps only the first stored list. Every caller then sees the
            // same list object, even if two queries ran.
            synchronized (this) {
                if (files == null) {
                    files = filesNew;
                }
            }
        }
        return files;
    }
}
