/*
 * Holds a language choice and can be passed between components through a Parcel. writeToParcel and
 * the parcel constructor must handle title, type and imgResId in the same order.
 */
package com.solvodor.scanner.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 文字识别语言：名称、识别类型及图标
 */
public class LanguageEntity implements Parcelable {

    private String title;
    private String type;
    private int imgResId;

    public LanguageEntity(String title, String type, int imgResId) {
        this.title = title;
        this.type = type;
        this.imgResId = imgResId;
    }

    /**
     * Reads title, type and then imgResId, the same order writeToParcel writes them. Swapping the
     * two strings on one side would silently exchange their values.
     */
    protected LanguageEntity(Parcel in) {
        title = in.readString();
        type = in.readString();
        imgResId = in.readInt();
    }

    /**
     * Parcel calls this to rebuild a single entity or a typed array of them.
     */
    public static final Creator<LanguageEntity> CREATOR = new Creator<LanguageEntity>() {
        @Override
        public LanguageEntity createFromParcel(Parcel in) {
            return new LanguageEntity(in);
        }

        @Override
        public LanguageEntity[] newArray(int size) {
            return new LanguageEntity[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public int getImgResId() {
        return imgResId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(title);
        parcel.writeString(type);
        parcel.writeInt(imgResId);
    }
}
