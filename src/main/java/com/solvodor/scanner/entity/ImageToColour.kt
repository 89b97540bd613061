/*
 * Wraps a single file URL so it can be parsed by Gson and passed between Android components as a
 * Parcelable.
 */
package com.solvodor.scanner.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ImageToColour(
    @SerializedName("fileUrl")
    val fileUrl: String
): Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fileUrl)
    }

    companion object CREATOR : Parcelable.Creator<ImageToColour> {
        override fun createFromParcel(parcel: Parcel): ImageToColour {
            // The non-null assertion depends on writeToParcel having written the non-null fileUrl;
            // a null read would throw.
            return ImageToColour(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ImageToColour?> {
            return arrayOfNulls(size)
        }
    }
}
