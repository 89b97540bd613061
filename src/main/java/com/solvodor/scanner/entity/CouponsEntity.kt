/*
 * Wraps a Gson-mapped list of PayCoupons. It parcels the list as its size followed by each
 * element, and each element writes itself.
 */
package com.solvodor.scanner.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CouponsEntity(
    @SerializedName("payCoupons")
    val payCoupons: List<PayCoupons>
) : Parcelable {
    /**
     * Reads the count, then calls PayCoupons.CREATOR that many times. This only works if each
     * PayCoupons reads back exactly what it wrote.
     */
    constructor(parcel: Parcel) : this(
        List(parcel.readInt()) { PayCoupons.CREATOR.createFromParcel(parcel) }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size must come before the elements because the constructor needs it to know how many
        // to read. An empty list writes just 0.
        parcel.writeInt(payCoupons.size)
        payCoupons.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CouponsEntity> {
        override fun createFromParcel(parcel: Parcel): CouponsEntity {
            return CouponsEntity(parcel)
        }

        override fun newArray(size: Int): Array<CouponsEntity?> {
            return arrayOfNulls(size)
        }
    }
}
