/*
 * Coupon record with an integer id, an integer money amount and a name, which Gson parses and
 * which is parceled one field at a time.
 */
package com.solvodor.scanner.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PayCoupon(
    @SerializedName("id")
    val id: Int,
    @SerializedName("money")
    val money: Int,
    @SerializedName("name")
    val name: String
):Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(money)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PayCoupon> {
        override fun createFromParcel(parcel: Parcel): PayCoupon {
            // Kotlin evaluates arguments from left to right, so the two readInt calls fill id and
            // then money, in the order they were written.
            return PayCoupon(parcel.readInt(), parcel.readInt(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PayCoupon?> {
            return arrayOfNulls(size)
        }
    }
}
