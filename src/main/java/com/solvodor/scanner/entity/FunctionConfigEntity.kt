/*
 * Carries per-feature free-use counts (excel, literacy, translate), filled from JSON by Gson
 * through the serialized names and passed between Android components as a Parcelable.
 */
package com.solvodor.scanner.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * 各功能免费次数配置
 */
data class FunctionConfigEntity(
    @SerializedName("excelFreeNum")
    var excel:Int = 0,
    @SerializedName("literacyFreeNum")
    var literacy:Int = 0,
    @SerializedName("translateFreeNum")
    var translate:Int = 0,
):Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the three counts in constructor order; createFromParcel reads them back in that same
     * order, so reordering either side swaps the values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(excel)
        parcel.writeInt(literacy)
        parcel.writeInt(translate)
    }

    companion object CREATOR : Parcelable.Creator<FunctionConfigEntity> {
        override fun createFromParcel(parcel: Parcel): FunctionConfigEntity {
            // The three reads map positionally to excel, literacy and translate.
            return FunctionConfigEntity(parcel.readInt(), parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<FunctionConfigEntity?> {
            return arrayOfNulls(size)
        }
    }
}
