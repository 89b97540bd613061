/*
 * Parcelable aspect-ratio option with a title, a ratio width and height, and a crop width and
 * height, so it can pass between components in a Bundle or Intent.
 */
package com.solvodor.scanner.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class RatioEntity implements Parcelable {

    public String title;
    public int width;
    public int height;
    public int cropWidth;
    public int cropHeight;

    public RatioEntity(String title, int width, int height, int cropWidth, int cropHeight) {
        this.title = title;
        this.width = width;
        this.height = height;
        this.cropWidth = cropWidth;
        this.cropHeight = cropHeight;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one order without
     * the other mixes up the values.
     */
    protected RatioEntity(Parcel in) {
        title = in.readString();
        width = in.readInt();
        height = in.readInt();
        cropWidth = in.readInt();
        cropHeight = in.readInt();
    }

    /**
     * Used by the platform to rebuild instances from a Parcel.
     */
    public static final Creator<RatioEntity> CREATOR = new Creator<RatioEntity>() {
        @Override
        public RatioEntity createFromParcel(Parcel in) {
            return new RatioEntity(in);
        }

        @Override
        public RatioEntity[] newArray(int size) {
            return new RatioEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(title);
        parcel.writeInt(width);
        parcel.writeInt(height);
        parcel.writeInt(cropWidth);
        parcel.writeInt(cropHeight);
    }
}
