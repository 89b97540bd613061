/*
 * Holds one banner item that Gson fills from JSON keys of the same names, and passes it between
 * Android components as a Parcelable. The write side and the read side must list the fields in the
 * same order and with the same types.
 */
package com.solvodor.scanner.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MainBannerEntity(
    @SerializedName("iconPath")
    val iconPath: String,
    @SerializedName("iconName")
    val iconName: String,
    @SerializedName("urlType")
    val urlType: Int,
    @SerializedName("url")
    val url: String,
    @SerializedName("extend")
    val extend: String = "",
    @SerializedName("minVersionCode")
    val minVersionCode: Int,
):Parcelable{
    /**
     * Writes all six fields in declaration order. createFromParcel reads them back in exactly this
     * sequence, so adding or reordering a field means changing both methods.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(iconPath)
        parcel.writeString(iconName)
        parcel.writeInt(urlType)
        parcel.writeString(url)
        parcel.writeString(extend)
        parcel.writeInt(minVersionCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MainBannerEntity> {
        override fun createFromParcel(parcel: Parcel): MainBannerEntity {
            return MainBannerEntity(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<MainBannerEntity?> {
            return arrayOfNulls(size)
        }
    }
}
