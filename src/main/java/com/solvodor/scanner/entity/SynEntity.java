/*
 * Sync payload of changed folders, documents and files, plus a version number and storage figures,
 * made Parcelable so it can pass between components. writeToParcel and the Parcel constructor must
 * handle the seven fields in the same order: three typed lists, the int version, then the three
 * capacity strings.
 */
package com.solvodor.scanner.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.solvodor.scanner.db.DocEntity;
import com.solvodor.scanner.db.FolderEntity;
import com.solvodor.scanner.db.NewFileEntity;

import java.util.List;

/**
 * Description:同步数据类，用于返回给客户端
 */
public class SynEntity implements Parcelable {

    private List<FolderEntity> folders;//新增或修改的文件夹
    private List<DocEntity> docs;//新增或修改的文档
    private List<NewFileEntity> files;//新增或修改的文件
    private int version;//新版本号，服务端根据最新修改的记录产生
    /**
     * The capacity figures are kept as strings and are not parsed here.
     */
    private String usedCapacity;//已使用文件存储大小
    private String capacity;//文件存储大小
    private String remainCapacity;//剩余文件存储大小

    public List<FolderEntity> getFolders() {
        return folders;
    }

    public void setFolders(List<FolderEntity> folders) {
        this.folders = folders;
    }

    public List<DocEntity> getDocs() {
        return docs;
    }

    public void setDocs(List<DocEntity> docs) {
        this.docs = docs;
    }

    public List<NewFileEntity> getFiles() {
        return files;
    }

    public void setFiles(List<NewFileEntity> files) {
        this.files = files;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getUsedCapacity() {
        return usedCapacity;
    }

    public void setUsedCapacity(String usedCapacity) {
        this.usedCapacity = usedCapacity;
    }

    public String getCapacity() {
        return capacity;
    }

    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }

    public String getRemainCapacity() {
        return remainCapacity;
    }

    public void setRemainCapacity(String remainCapacity) {
        this.remainCapacity = remainCapacity;
    }

    /**
     * The empty constructor leaves the lists null until their setters are called.
     */
    public SynEntity() {
    }

    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        // writeTypedList writes each element with its own writeToParcel, so the three element
        // types must be Parcelable. A null list is recorded as null.
        parcel.writeTypedList(this.folders);
        parcel.writeTypedList(this.docs);
        parcel.writeTypedList(this.files);
        parcel.writeInt(this.version);
        parcel.writeString(this.usedCapacity);
        parcel.writeString(this.capacity);
        parcel.writeString(this.remainCapacity);
    }

    /**
     * Platform hook for rebuilding instances; it delegates to the Parcel constructor.
     */
    public static final Creator<SynEntity> CREATOR = new Creator<SynEntity>() {
        @Override
        public SynEntity createFromParcel(Parcel source) {
            return new SynEntity(source);
        }

        @Override
        public SynEntity[] newArray(int size) {
            return new SynEntity[size];
        }
    };

    protected SynEntity(Parcel in) {
        // Each list is rebuilt with its element type's CREATOR; a list written as null comes back
        // null, not empty.
        this.folders = in.createTypedArrayList(FolderEntity.CREATOR);
        this.docs = in.createTypedArrayList(DocEntity.CREATOR);
        this.files = in.createTypedArrayList(NewFileEntity.CREATOR);
        this.version = in.readInt();
        this.usedCapacity = in.readString();
        this.capacity = in.readString();
        this.remainCapacity = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }
}
