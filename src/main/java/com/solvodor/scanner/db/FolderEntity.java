/*
 * Holds a folder record that can be stored, sent through a Parcel, and tracked for syncing. The
 * persisted fields carry ids, name, times, version, status and sync state. select, surplusDay and
 * rcbDocCount are extra values that travel in the parcel too. The documents in the folder load
 * lazily through an attached DaoSession, keyed by localId; resetFiles forces the next getFiles to
 * query again. isPostSync reads syncType to tell whether the folder still has to be sent.
 */
package com.solvodor.scanner.db;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * 文件夹表，files 为文件夹下的文档（DocEntity.folderLocalId）
 */
public class FolderEntity implements Parcelable {

    //本地id
    private Long localId;
    //服务器id
    private Long serverId;
    //名称
    private String name;
    //创建时间
    private Long createTime;
    //修改时间
    private Long updateTime;
    //删除时间
    private Long deleteTime;
    //版本号
    private Integer version;
    //状态 1 正常 2 删除
    private Integer status = 1;
    //同步类型 0 未同步 1 已同步 2 已修改
    private Integer syncType = 0;

    /**
     * Null until getFiles loads it or the parcel constructor restores it. resetFiles sets it back
     * to null.
     */
    private List<DocEntity> files;
    //选择
    public boolean select;
    //回收站剩余天数
    public int surplusDay;
    //回收站文档数量
    public int rcbDocCount;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /**
     * Keeps the field defaults, status 1 and syncType 0, so a new folder starts as normal and not
     * yet synced.
     */
    public FolderEntity() {
    }

    /**
     * Overwrites those defaults with the given values, null included. A folder built with a null
     * syncType makes isPostSync return false.
     */
    public FolderEntity(Long localId, Long serverId, String name, Long createTime, Long updateTime,
            Long deleteTime, Integer version, Integer status, Integer syncType) {
        this.localId = localId;
        this.serverId = serverId;
        this.name = name;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.deleteTime = deleteTime;
        this.version = version;
        this.status = status;
        this.syncType = syncType;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Moving or adding a field on one
     * side only shifts every later value.
     */
    protected FolderEntity(Parcel in) {
        // readValue keeps boxed nulls, so a folder without a localId or serverId comes back with
        // null, not 0.
        localId = (Long) in.readValue(Long.class.getClassLoader());
        serverId = (Long) in.readValue(Long.class.getClassLoader());
        name = in.readString();
        createTime = (Long) in.readValue(Long.class.getClassLoader());
        updateTime = (Long) in.readValue(Long.class.getClassLoader());
        deleteTime = (Long) in.readValue(Long.class.getClassLoader());
        version = (Integer) in.readValue(Integer.class.getClassLoader());
        status = (Integer) in.readValue(Integer.class.getClassLoader());
        syncType = (Integer) in.readValue(Integer.class.getClassLoader());
        // A list written as null comes back as null. daoSession is not carried across, so calling
        // getFiles on such a copy throws DaoException.
        files = in.createTypedArrayList(DocEntity.CREATOR);
        select = in.readByte() != 0;
        surplusDay = in.readInt();
        rcbDocCount = in.readInt();
    }

    /**
     * writeValue is used for each boxed field so nulls survive the trip. The boolean goes as one
     * byte, 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(localId);
        dest.writeValue(serverId);
        dest.writeString(name);
        dest.writeValue(createTime);
        dest.writeValue(updateTime);
        dest.writeValue(deleteTime);
        dest.writeValue(version);
        dest.writeValue(status);
        dest.writeValue(syncType);
        // Writes the field itself, not getFiles, so sending a folder never triggers a database
        // query.
        dest.writeTypedList(files);
        dest.writeByte((byte) (select ? 1 : 0));
        dest.writeInt(surplusDay);
        dest.writeInt(rcbDocCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel uses this to rebuild folders and arrays of folders on the receiving side.
     */
    public static final Creator<FolderEntity> CREATOR = new Creator<FolderEntity>() {
        @Override
        public FolderEntity createFromParcel(Parcel in) {
            return new FolderEntity(in);
        }

        @Override
        public FolderEntity[] newArray(int size) {
            return new FolderEntity[size];
        }
    };

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    /**
     * 文件夹本身需要上传：未同步(0)或已修改(2)
     */
    public boolean isPostSync() {
        // The null check must come first, because comparing a null Integer with an int unboxes it
        // and throws. For example, syncType 2 gives true, 1 gives false, and null gives false.
        return syncType != null && (syncType == 0 || syncType == 2);
    }

    public Long getLocalId() {
        return localId;
    }

    public void setLocalId(Long localId) {
        this.localId = localId;
    }

    public Long getServerId() {
        return serverId;
    }

    public void setServerId(Long serverId) {
        this.serverId = serverId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public Long getDeleteTime() {
        return deleteTime;
    }

    public void setDeleteTime(Long deleteTime) {
        this.deleteTime = deleteTime;
    }

    public Integer getVersion() {
        return version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getSyncType() {
        return syncType;
    }

    public void setSyncType(Integer syncType) {
        this.syncType = syncType;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     */
    public List<DocEntity> getFiles() {
        if (files == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Runs the query outside the lock. If two threads get here together, both may query.
            List<DocEntity> filesNew = daoSession.getDocEntityDao()._queryFolderEntity_Files(localId);
            // The first list stored wins, so later callers get that same list instance.
            synchronized (this) {
                if (files == null) {
                    files = filesNew;
                }
            }
        }
        return files;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetFiles() {
        // Uses the same monitor as the store in getFiles, so a reset cannot interleave with that
        // assignment.
        files = null;
    }
}
