/*
 * Coupon entry that nests a ConfigJson and keeps a string id, an amount and a name, plus a mutable
 * select flag that defaults to false.
 */
package com.solvodor.scanner.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PayCoupons(
    @SerializedName("configJson")
    val configJson: ConfigJson,
    @SerializedName("id")
    val id: String,
    @SerializedName("money")
    val money: Int,
    @SerializedName("name")
    val name: String,
    var select:Boolean = false
):Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The nested ConfigJson writes itself inline into the same parcel, so createFromParcel
        // must run its CREATOR before it reads id.
        configJson.writeToParcel(parcel, flags)
        parcel.writeString(id)
        parcel.writeInt(money)
        parcel.writeString(name)
        // The Boolean is stored as an int, 1 for true and 0 for false, and any nonzero value reads
        // back as true.
        parcel.writeInt(if (select) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PayCoupons> {
        override fun createFromParcel(parcel: Parcel): PayCoupons {
            return PayCoupons(
                ConfigJson.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PayCoupons?> {
            return arrayOfNulls(size)
        }
    }
}
