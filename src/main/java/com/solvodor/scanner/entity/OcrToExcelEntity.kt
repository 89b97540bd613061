/*
 * Carries a pair of strings, excel and preview, that Gson parses from JSON and that travel between
 * components as a Parcelable.
 */
package com.solvodor.scanner.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OcrToExcelEntity(
    @SerializedName("excel")
    val excel: String,
    @SerializedName("preview")
    val preview: String,
):Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(excel)
        parcel.writeString(preview)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OcrToExcelEntity> {
        override fun createFromParcel(parcel: Parcel): OcrToExcelEntity {
            // Reads excel first and preview second, matching the order in writeToParcel. Each !!
            // throws if a null string comes back from the parcel.
            return OcrToExcelEntity(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<OcrToExcelEntity?> {
            return arrayOfNulls(size)
        }
    }
}
