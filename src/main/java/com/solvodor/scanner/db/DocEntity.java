/*
 * DocEntity holds one stored document record: its local and server ids, owning user, folder links,
 * timestamps, version, order, cover, file count and size, a numeric type code, and status and sync
 * flags. greenDAO persists it. Android Parcelable lets it pass between components, and the parcel
 * constructor reads fields in exactly the order writeToParcel writes them. Its page list comes
 * from NewFileEntityDao by localId, loaded on first access, and only once __setDaoSession has
 * attached a session. delete, refresh and update need that same attachment. The type code also
 * drives the converter check and the icon choice.
 */
package com.solvodor.scanner.db;

import android.os.Parcel;
import android.os.Parcelable;

import com.solvodor.scanner.R;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Type codes form groups rather than one run: 0 to 16 for capture kinds, 30 to 35 for PDF and Word
 * conversions, 40 for handwriting, and 50 to 52 for image conversions. isConverterType and
 * getConverterTypeIcon depend on the 30 to 35 and 50 to 52 groups.
 */
public class DocEntity implements Parcelable {

    /**
     * 扫描文件
     */
    public static final int TYPE_SCAN_FILE = 0;
    /**
     * 图片阅读
     */
    public static final int TYPE_PICTURE_READING = 1;

    /**
     * 文档
     */
    public static final int TYPE_DOCUMENT = 2;
    /**
     * 图片翻译
     */
    public static final int TYPE_PHOTO_TRANSLATE = 3;
    /**
     * 二维码
     */
    public static final int TYPE_QR_CODE = 4;

    /**
     * 证件
     */
    public static final int TYPE_DOCUMENT_ID = 5;
    /**
     * 证件-书籍
     */
    public static final int TYPE_DOCUMENT_BOOK = 6;
    /**
     * 证件-护照
     */
    public static final int TYPE_DOCUMENT_PASSPORT = 7;
    /**
     * 证件-证件驾驶证
     */
    public static final int TYPE_DOCUMENT_DRIVER = 8;
    /**
     * 证件-行驶证
     */
    public static final int TYPE_DOCUMENT_DRIVING = 9;
    /**
     * 证件-名片
     */
    public static final int TYPE_DOCUMENT_CARD = 10;
    /**
     * 证件-房产证
     */
    public static final int TYPE_DOCUMENT_HOUSE = 11;
    /**
     * 证件-营业执照
     */
    public static final int TYPE_DOCUMENT_BUSINESS = 12;
    /**
     * 证件证书
     */
    public static final int TYPE_CERTIFICATE = 13;
    /**
     * 表格
     */
    public static final int TYPE_TABLE = 14;
    /**
     * 连续拍摄
     */
    public static final int TYPE_CONTINUOUS_SHOOTING = 15;
    /**
     * 老照片修复
     */
    public static final int TYPE_OLD_REPAIR = 16;
    /**
     * PDF转WORD
     */
    public static final int TYPE_PDF_TO_WORD = 30;
    /**
     * PDF转EXCEL
     */
    public static final int TYPE_PDF_TO_EXCEL = 31;
    /**
     * PDF转PPT
     */
    public static final int TYPE_PDF_TO_PPT = 32;
    /**
     * PDF转长图
     */
    public static final int TYPE_PDF_TO_LONG_CHART = 33;
    /**
     * PDF转图片
     */
    public static final int TYPE_PDF_TO_LONG_IMG = 34;
    /**
     * word转pdf
     */
    public static final int TYPE_WORD_TO_PDF = 35;
    /**
     * 图片转word
     */
    public static final int TYPE_IMG_TO_WORD = 50;
    /**
     * 图片转excel
     */
    public static final int TYPE_IMG_TO_EXECL = 51;
    /**
     * 图片转pdf
     */
    public static final int TYPE_IMG_TO_PDF = 52;

    /**
     * 手写笔记
     */
    public static final int TYPE_CLEAR_HANDWRITING = 40;

    /**
     * 剩余天数
     */
    public int surplusDay;
    /**
     * 回收站文件数量
     */
    public int rbcFileCount;

    /**
     * 本地id
     */
    private Long localId;

    /**
     * 服务器id
     */
    private Long serverId;
    /**
     * 名称
     */
    private String name;

    /**
     * 用户id
     */
    private String user_id;
    /**
     * 类型
     */
    private Integer type;

    /**
     * 文件夹id
     */
    private Long folderLocalId;

    /**
     * 文件夹服务端id
     */
    private Long folderServerId;

    /**
     * 创建时间
     */
    private Long createTime;

    /**
     * 修改时间
     */
    private Long updateTime;


    /**
     * 删除时间
     */
    private Long deleteTime;

    /**
     * 版本号
     */
    private Integer version;


    /**
     * 排序号
     */
    private Integer theOrder;
    /**
     * 封面
     */
    private String cover;

    /**
     * 文件数量
     */
    private Integer fileCount;

    /**
     * 文件大小
     */
    private String fileSize;

    /**
     * 状态
     */
    private Integer status = 1;
    /**
     * 同步类型
     */
    private Integer syncType = 0;

    /**
     * A null value means not loaded yet. getFiles fills this field from the database, resetFiles
     * clears it again, and writeToParcel copies whatever it holds at that moment.
     */
    private List<NewFileEntity> files;
    /**
     * 选择
     */
    public boolean select;

    /**
     * 服务器父id
     */
    public Long parentServerId;
    /**
     * Used to resolve relations
     */
    private transient DaoSession daoSession;

    /**
     * Used for active entity operations.
     */
    private transient DocEntityDao myDao;

    /**
     * Keeps the defaults of status 1 and syncType 0, with no session attached. getFiles therefore
     * throws unless files is set some other way, such as by unparcelling.
     */
    public DocEntity() {
    }


    /**
     * Reads fields in the same order writeToParcel writes them, so any field added or moved must
     * change in both places. Boxed fields go through readValue so a written null comes back as
     * null. No DAO session crosses the parcel, so the copy is detached.
     */
    protected DocEntity(Parcel in) {
        localId = (Long) in.readValue(Long.class.getClassLoader());
        serverId = (Long) in.readValue(Long.class.getClassLoader());
        name = in.readString();
        user_id = in.readString();
        type = (Integer) in.readValue(Integer.class.getClassLoader());
        folderLocalId = (Long) in.readValue(Long.class.getClassLoader());
        folderServerId = (Long) in.readValue(Long.class.getClassLoader());
        createTime = (Long) in.readValue(Long.class.getClassLoader());
        updateTime = (Long) in.readValue(Long.class.getClassLoader());
        deleteTime = (Long) in.readValue(Long.class.getClassLoader());
        version = (Integer) in.readValue(Integer.class.getClassLoader());
        theOrder = (Integer) in.readValue(Integer.class.getClassLoader());
        cover = in.readString();
        fileCount = (Integer) in.readValue(Integer.class.getClassLoader());
        fileSize = in.readString();
        status = (Integer) in.readValue(Integer.class.getClassLoader());
        syncType = (Integer) in.readValue(Integer.class.getClassLoader());
        // Gives null when the writer's list was null, so getFiles on this copy will still try a
        // lazy query.
        files = in.createTypedArrayList(NewFileEntity.CREATOR);
        // select travels as one byte, where 1 means true and 0 means false.
        select = in.readByte() != 0;
        parentServerId = (Long) in.readValue(Long.class.getClassLoader());
        // The two plain int counters come last, matching their position at the end of
        // writeToParcel.
        surplusDay = in.readInt();
        rbcFileCount = in.readInt();
    }

    /**
     * Sets only the seventeen stored columns. select, parentServerId, surplusDay, rbcFileCount and
     * files stay at their Java defaults.
     */
    public DocEntity(Long localId, Long serverId, String name, String user_id,
            Integer type, Long folderLocalId, Long folderServerId, Long createTime,
            Long updateTime, Long deleteTime, Integer version, Integer theOrder,
            String cover, Integer fileCount, String fileSize, Integer status,
            Integer syncType) {
        this.localId = localId;
        this.serverId = serverId;
        this.name = name;
        this.user_id = user_id;
        this.type = type;
        this.folderLocalId = folderLocalId;
        this.folderServerId = folderServerId;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.deleteTime = deleteTime;
        this.version = version;
        this.theOrder = theOrder;
        this.cover = cover;
        this.fileCount = fileCount;
        this.fileSize = fileSize;
        // A null argument here replaces the default status of 1, and the same holds for syncType
        // and its default of 0.
        this.status = status;
        this.syncType = syncType;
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

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Long getFolderLocalId() {
        return folderLocalId;
    }

    public void setFolderLocalId(Long folderLocalId) {
        this.folderLocalId = folderLocalId;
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

    public Integer getTheOrder() {
        return theOrder;
    }

    public void setTheOrder(Integer theOrder) {
        this.theOrder = theOrder;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public Integer getFileCount() {
        return fileCount;
    }

    public void setFileCount(Integer fileCount) {
        this.fileCount = fileCount;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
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
     * The switch unboxes type, so a null type throws NullPointerException. A value outside 30 to
     * 35 falls through the first switch into the second, which accepts 50 to 52. Every other code
     * gives false, for example 40 (handwriting) or 0 (scan file), while 52 gives true.
     */
    public boolean isConverterType() {
        switch (type) {
            case TYPE_PDF_TO_WORD:
            case TYPE_PDF_TO_EXCEL:
            case TYPE_PDF_TO_PPT:
            case TYPE_PDF_TO_LONG_CHART:
            case TYPE_PDF_TO_LONG_IMG:
            case TYPE_WORD_TO_PDF:
                return true;
        }
        switch (type) {
            case TYPE_IMG_TO_WORD:
            case TYPE_IMG_TO_EXECL:
            case TYPE_IMG_TO_PDF:
                return true;
            default:
                return false;
        }
    }

    /**
     * Picks an icon by conversion result. 30 and 50 both give the Word icon, 31 and 51 the Excel
     * icon, and 35 and 52 the PDF icon. Any non-converter code, such as 0, falls to icon_logo. As
     * in isConverterType, a null type throws on unboxing.
     */
    public int getConverterTypeIcon() {
        switch (type) {
            case TYPE_PDF_TO_WORD:
                return R.mipmap.ic_word_big;
            case TYPE_PDF_TO_EXCEL:
                return R.mipmap.ic_excel_big;
            case TYPE_PDF_TO_PPT:
                return R.mipmap.ic_ppt_big;
            case TYPE_PDF_TO_LONG_CHART:
                return R.mipmap.ic_lpic_big;
            case TYPE_PDF_TO_LONG_IMG:
                return R.mipmap.ic_pic_big;
            case TYPE_WORD_TO_PDF:
                return R.mipmap.ic_pdf_big;
        }
        switch (type) {
            case TYPE_IMG_TO_WORD:
                return R.mipmap.ic_word_big;
            case TYPE_IMG_TO_EXECL:
                return R.mipmap.ic_excel_big;
            case TYPE_IMG_TO_PDF:
                return R.mipmap.ic_pdf_big;
            default:
                return R.mipmap.icon_logo;
        }
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<NewFileEntity> getFiles() {
        // Only the first call, or the first call after resetFiles, reaches the database. Later
        // calls return the cached list.
        if (files == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            NewFileEntityDao targetDao = daoSession.getNewFileEntityDao();
            // The relation is keyed by localId, so a record that has a serverId but no localId
            // gets no pages from this query.
            List<NewFileEntity> filesNew = targetDao._queryDocEntity_Files(
                    localId);
            // The query runs outside the lock, so two threads may both run it. Only the first
            // result is stored, and both callers then return that same list.
            synchronized (this) {
                if (files == null) {
                    files = filesNew;
                }
            }
        }
        return files;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetFiles() {
        // Synchronized on the same monitor that getFiles uses for its assignment, so a reset
        // cannot interleave with storing a freshly queried list.
        files = null;
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // myDao is set only by __setDaoSession with a non-null session. Entities built through a
        // constructor or a parcel fail here until they are attached.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        // Same attachment rule as delete. refresh reloads this object's columns from the database
        // through the attached DAO.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        // Same attachment rule as delete. update writes the current column values back through the
        // attached DAO.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Both handles are derived from one session. Passing null detaches both, after which
        // getFiles (when its list is null), delete, refresh and update all throw.
        myDao = daoSession != null ? daoSession.getDocEntityDao() : null;
    }


    public Long getFolderServerId() {
        return folderServerId;
    }

    public void setFolderServerId(Long folderServerId) {
        this.folderServerId = folderServerId;
    }


    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the read order in the parcel constructor, and the two must stay
        // matched field for field.
        dest.writeValue(localId);
        dest.writeValue(serverId);
        dest.writeString(name);
        dest.writeString(user_id);
        dest.writeValue(type);
        dest.writeValue(folderLocalId);
        dest.writeValue(folderServerId);
        dest.writeValue(createTime);
        dest.writeValue(updateTime);
        dest.writeValue(deleteTime);
        dest.writeValue(version);
        dest.writeValue(theOrder);
        dest.writeString(cover);
        dest.writeValue(fileCount);
        dest.writeString(fileSize);
        dest.writeValue(status);
        dest.writeValue(syncType);
        // Writes the files field itself, not getFiles, so an unloaded list goes out as null and no
        // query is triggered while parcelling.
        dest.writeTypedList(files);
        dest.writeByte((byte) (select ? 1 : 0));
        dest.writeValue(parentServerId);
        dest.writeInt(surplusDay);
        dest.writeInt(rbcFileCount);
    }


    /**
     * Android uses this to rebuild instances. createFromParcel delegates to the parcel
     * constructor, so the result has no DAO session.
     */
    public static final Creator<DocEntity> CREATOR = new Creator<DocEntity>() {
        @Override
        public DocEntity createFromParcel(Parcel in) {
            return new DocEntity(in);
        }

        @Override
        public DocEntity[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new DocEntity[size];
        }
    };
}
