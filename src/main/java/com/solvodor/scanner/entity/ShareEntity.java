/*
 * Parcelable share payload: a title, text, an image as a URL or a resource id, and a target URL.
 * It is built with the empty constructor and setters, then passed between components.
 */
package com.solvodor.scanner.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ShareEntity implements Parcelable {
    private String shareTtile;
    private String shareContent;
    private String shareImgUrl;
    /**
     * An int resource id beside the URL field; 0 is written and read back when it is unset.
     */
    private int shareImgResId;
    private String shareUrl;

    public String getShareTtile() {
        return shareTtile;
    }

    public void setShareTtile(String shareTtile) {
        this.shareTtile = shareTtile;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getShareImgUrl() {
        return shareImgUrl;
    }

    public void setShareImgUrl(String shareImgUrl) {
        this.shareImgUrl = shareImgUrl;
    }

    public int getShareImgResId() {
        return shareImgResId;
    }

    public void setShareImgResId(int shareImgResId) {
        this.shareImgResId = shareImgResId;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Write order is title, content, image URL, image resource id, then URL. The Parcel
        // constructor must read in this same order, or values land in the wrong fields.
        parcel.writeString(this.shareTtile);
        parcel.writeString(this.shareContent);
        parcel.writeString(this.shareImgUrl);
        parcel.writeInt(this.shareImgResId);
        parcel.writeString(this.shareUrl);
    }

    /**
     * Needed because the Parcel constructor is the only other one.
     */
    public ShareEntity() {
    }

    protected ShareEntity(Parcel in) {
        this.shareTtile = in.readString();
        this.shareContent = in.readString();
        this.shareImgUrl = in.readString();
        this.shareImgResId = in.readInt();
        this.shareUrl = in.readString();
    }

    /**
     * Platform entry point for rebuilding from a Parcel; newArray only allocates an empty array of
     * the given size.
     */
    public static final Parcelable.Creator<ShareEntity> CREATOR = new Parcelable.Creator<ShareEntity>() {
        @Override
        public ShareEntity createFromParcel(Parcel source) {
            return new ShareEntity(source);
        }

        @Override
        public ShareEntity[] newArray(int size) {
            return new ShareEntity[size];
        }
    };
}
