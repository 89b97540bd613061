/*
 * Holds one file record for the local database and carries it between Android components as a
 * Parcelable. The record combines stored columns (local and server ids, paths, timestamps, parent
 * folder ids, OCR text, ordering, watermark, status and sync type) with crop and rotate editing
 * state and a few public UI flags. Values come in through the constructors or setters. They cross
 * component boundaries through writeToParcel and the Parcel constructor, which must read exactly
 * what the writer wrote and in the same order. reset returns the crop and rotate state to its
 * defaults without touching the stored columns.
 */
package com.solvodor.scanner.db;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * 文件表
 */
public class NewFileEntity implements Parcelable
{
    //本地id
    private Long localId;
    //服务器id
    private Long serverId;
    //文件名
    private String name;
    //文件地址
    private String filePath;
    //OSS地址
    private String ossPath;
    //文件大小
    private String fileSize;
    //更新日期
    private Long updateTime;
    //创建日期
    private Long createTime;
    //删除日期
    private Long deleteTime;
    //所属文件夹本地id
    private Long docLocalId;
    //所属文件夹服务器id
    private Long docServerId;
    //版本号
    private Integer version;
    //ocr结果
    private String ocrResult;
    //顺序号
    private Integer theOrder;
    // excel连接地址
    private String excel;
    //水印内容
    private String waterMarkText;
    //状态
    private Integer status = 1;
    //同步类型
    private Integer syncType = 0;
    //本地原始文件保存地址
    private String originalFilePath;
    //旋转角度
    private Integer rotate = 0;
    //是否选择旋转
    private Integer isSetRotate = 0;
    //自动测边顶点坐标
    private Point[] AutoPoints;
    //是否使用自动测边
    private Integer isAutoPoints = 0;
    //四个顶点的坐标
    private Point[] indexPoints;
    //类型
    private Integer type;
    //图片地址
    private String photoImg;
    //滤镜效果保存地址
    private String filterPath;

    //临时水印
    public String temporaryWtermark;
    //父节点id
    public Long parentServerId;

    //切换PDF预览后刷新列表的状态字段
    public Boolean pdfPreviewRefresh = false;
    //是否是编辑状态选中的
    public Boolean isEditSelect = false;
    //是否选择自动裁切
    public Boolean isAutoCrop = true;

    /**
     * Leaves every field without an initializer null. The defaults that remain are status 1,
     * syncType 0, rotate 0, isSetRotate 0, isAutoPoints 0, pdfPreviewRefresh false, isEditSelect
     * false and isAutoCrop true.
     */
    public NewFileEntity() {
    }

    /**
     * Sets only the nineteen stored columns. The point arrays, type, photoImg, filterPath and the
     * public flags keep their initializer values.
     */
    public NewFileEntity(Long localId, Long serverId, String name, String filePath, String ossPath, String fileSize, Long updateTime, Long createTime, Long deleteTime, Long docLocalId, Long docServerId, Integer version, String ocrResult, Integer theOrder, String excel, String waterMarkText, Integer status, Integer syncType, String originalFilePath) {
        this.localId = localId;
        this.serverId = serverId;
        this.name = name;
        this.filePath = filePath;
        this.ossPath = ossPath;
        this.fileSize = fileSize;
        this.updateTime = updateTime;
        this.createTime = createTime;
        this.deleteTime = deleteTime;
        this.docLocalId = docLocalId;
        this.docServerId = docServerId;
        this.version = version;
        this.ocrResult = ocrResult;
        this.theOrder = theOrder;
        this.excel = excel;
        this.waterMarkText = waterMarkText;
        // A null argument here replaces the default status of 1 with null, and the same holds for
        // syncType. Callers that unbox these values must allow for that.
        this.status = status;
        this.syncType = syncType;
        this.originalFilePath = originalFilePath;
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

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getOssPath() {
        return ossPath;
    }

    public void setOssPath(String ossPath) {
        this.ossPath = ossPath;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Long getDeleteTime() {
        return deleteTime;
    }

    public void setDeleteTime(Long deleteTime) {
        this.deleteTime = deleteTime;
    }

    public Long getDocLocalId() {
        return docLocalId;
    }

    public void setDocLocalId(Long docLocalId) {
        this.docLocalId = docLocalId;
    }

    public Integer getVersion() {
        return version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    public String getOcrResult() {
        return ocrResult;
    }

    public void setOcrResult(String ocrResult) {
        this.ocrResult = ocrResult;
    }

    public Integer getTheOrder() {
        return theOrder;
    }

    public void setTheOrder(Integer theOrder) {
        this.theOrder = theOrder;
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

    public Long getDocServerId() {
        return docServerId;
    }

    public void setDocServerId(Long docServerId) {
        this.docServerId = docServerId;
    }

    public String getExcel() {
        return excel;
    }

    public void setExcel(String excel) {
        this.excel = excel;
    }

    public String getWaterMarkText() {
        return waterMarkText;
    }

    public void setWaterMarkText(String waterMarkText) {
        this.waterMarkText = waterMarkText;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    //优先本地文件地址，否则使用OSS地址
    public String getPhotoImg() {
        // TextUtils.isEmpty treats both null and "" as empty. For example, filePath "" with
        // ossPath "a.jpg" returns "a.jpg", and if both are null the method returns null. The value
        // is computed on each call, so it follows later changes to filePath or ossPath.
        if (!TextUtils.isEmpty(filePath)) {
            return filePath;
        } else {
            return ossPath;
        }
    }


    public String getFilterPath() {
        return filterPath;
    }

    public void setFilterPath(String filterPath) {
        this.filterPath = filterPath;
    }

    public Integer getRotate() {
        return rotate;
    }

    public void setRotate(Integer rotate) {
        this.rotate = rotate;
    }

    public Integer getIsSetRotate() {
        return isSetRotate;
    }

    public void setIsSetRotate(Integer isSetRotate) {
        this.isSetRotate = isSetRotate;
    }

    /**
     * Returns the stored array itself, so changing its elements changes this entity's points.
     */
    public Point[] getAutoPoints() {
        return AutoPoints;
    }

    /**
     * Keeps the caller's array reference, so later changes the caller makes to that array show up
     * here.
     */
    public void setAutoPoints(Point[] autoPoints) {
        AutoPoints = autoPoints;
    }

    public Integer getIsAutoPoints() {
        return isAutoPoints;
    }

    public void setIsAutoPoints(Integer isAutoPoints) {
        this.isAutoPoints = isAutoPoints;
    }

    public String getOriginalFilePath() {
        return originalFilePath;
    }

    public void setOriginalFilePath(String originalFilePath) {
        this.originalFilePath = originalFilePath;
    }

    public Point[] getIndexPoints() {
        return indexPoints;
    }

    /**
     * Stores the reference as given. A null value is written and read back as null by the parcel
     * methods.
     */
    public void setIndexPoints(Point[] indexPoints) {
        this.indexPoints = indexPoints;
    }

    public Boolean getPdfPreviewRefresh() {
        return pdfPreviewRefresh;
    }

    public void setPdfPreviewRefresh(Boolean pdfPreviewRefresh) {
        this.pdfPreviewRefresh = pdfPreviewRefresh;
    }

    /**
     * Clears both point sets and zeroes the rotation and auto-point flags so the next crop or
     * rotate edit starts from the defaults. Paths, filterPath and isAutoCrop are left unchanged.
     */
    public void reset() {
        setIndexPoints(null);
        setAutoPoints(null);
        setIsAutoPoints(0);
        setIsSetRotate(0);
        setRotate(0);
    }

    public Boolean getIsEditSelect() {
        return isEditSelect;
    }

    public void setIsEditSelect(Boolean editSelect) {
        isEditSelect = editSelect;
    }

    public Boolean getAutoCrop() {
        return isAutoCrop;
    }

    public void setAutoCrop(Boolean autoCrop) {
        isAutoCrop = autoCrop;
    }

    /**
     * Reads fields in the exact order that writeToParcel writes them, with the matching read call
     * for each write call. Any mismatch shifts every later field. readValue restores null boxed
     * values as null. pdfPreviewRefresh is not part of the parcel, so a recreated entity holds its
     * initializer value of false.
     */
    protected NewFileEntity(Parcel in) {
        localId = (Long) in.readValue(Long.class.getClassLoader());
        serverId = (Long) in.readValue(Long.class.getClassLoader());
        name = in.readString();
        filePath = in.readString();
        ossPath = in.readString();
        fileSize = in.readString();
        updateTime = (Long) in.readValue(Long.class.getClassLoader());
        createTime = (Long) in.readValue(Long.class.getClassLoader());
        deleteTime = (Long) in.readValue(Long.class.getClassLoader());
        docLocalId = (Long) in.readValue(Long.class.getClassLoader());
        docServerId = (Long) in.readValue(Long.class.getClassLoader());
        version = (Integer) in.readValue(Integer.class.getClassLoader());
        ocrResult = in.readString();
        theOrder = (Integer) in.readValue(Integer.class.getClassLoader());
        excel = in.readString();
        waterMarkText = in.readString();
        status = (Integer) in.readValue(Integer.class.getClassLoader());
        syncType = (Integer) in.readValue(Integer.class.getClassLoader());
        originalFilePath = in.readString();
        rotate = (Integer) in.readValue(Integer.class.getClassLoader());
        isSetRotate = (Integer) in.readValue(Integer.class.getClassLoader());
        // The AutoPoints array sits between isSetRotate and isAutoPoints in the stream. Moving it
        // on only one side corrupts both neighbours and every field after them.
        AutoPoints = in.createTypedArray(Point.CREATOR);
        isAutoPoints = (Integer) in.readValue(Integer.class.getClassLoader());
        indexPoints = in.createTypedArray(Point.CREATOR);
        type = (Integer) in.readValue(Integer.class.getClassLoader());
        // Restores the raw photoImg field. getPhotoImg ignores this field and derives its result
        // from the paths.
        photoImg = in.readString();
        filterPath = in.readString();
        temporaryWtermark = in.readString();
        parentServerId = (Long) in.readValue(Long.class.getClassLoader());
        isEditSelect = (Boolean) in.readValue(Boolean.class.getClassLoader());
        isAutoCrop = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Boxed fields go through writeValue, which writes a type tag with each value so that nulls
     * survive the round trip. Strings use writeString. A new field needs a write here and a read
     * at the same position in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(localId);
        dest.writeValue(serverId);
        dest.writeString(name);
        dest.writeString(filePath);
        dest.writeString(ossPath);
        dest.writeString(fileSize);
        dest.writeValue(updateTime);
        dest.writeValue(createTime);
        dest.writeValue(deleteTime);
        dest.writeValue(docLocalId);
        dest.writeValue(docServerId);
        dest.writeValue(version);
        dest.writeString(ocrResult);
        dest.writeValue(theOrder);
        dest.writeString(excel);
        dest.writeString(waterMarkText);
        dest.writeValue(status);
        dest.writeValue(syncType);
        dest.writeString(originalFilePath);
        dest.writeValue(rotate);
        dest.writeValue(isSetRotate);
        // writeTypedArray accepts a null array, and createTypedArray gives it back as null. Each
        // Point is written with the same flags.
        dest.writeTypedArray(AutoPoints, flags);
        dest.writeValue(isAutoPoints);
        dest.writeTypedArray(indexPoints, flags);
        dest.writeValue(type);
        // Writes the stored photoImg field, not the path derived by getPhotoImg.
        dest.writeString(photoImg);
        dest.writeString(filterPath);
        dest.writeString(temporaryWtermark);
        dest.writeValue(parentServerId);
        dest.writeValue(isEditSelect);
        dest.writeValue(isAutoCrop);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    /**
     * Parcel finds this factory through the public static final field named CREATOR. Renaming it
     * or making it non-static stops the entity from being unparcelled.
     */
    public static final Creator<NewFileEntity> CREATOR = new Creator<NewFileEntity>() {
        @Override
        public NewFileEntity createFromParcel(Parcel in) {
            // Delegates to the protected constructor, which consumes this entity's fields from the
            // parcel's current read position.
            return new NewFileEntity(in);
        }

        @Override
        public NewFileEntity[] newArray(int size) {
            // Returns an array of the requested size with every slot null. Parcel fills the slots
            // when it reads typed arrays of this class.
            return new NewFileEntity[size];
        }
    };
}
