/*
 * Describes an activity record that Gson fills through the serialized names and that is Parcelable
 * so it can pass between Android components. Writing and reading must use the same field order.
 * The coupon list is stored as its count followed by each coupon, and the boolean is stored as 1
 * or 0. currentTime has no JSON name and is the local reference time for the countdown.
 */
package com.solvodor.scanner.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ActivityListEntity(
    @SerializedName("appId") val appId: Int,
    @SerializedName("duration") val duration: Int,
    @SerializedName("id") val id: Int,
    @SerializedName("intro") val intro: String,
    @SerializedName("payCoupons") val payCoupons: MutableList<PayCoupon>,
    @SerializedName("payPrices") val payPrices: String,
    @SerializedName("peopleNumber") val peopleNumber: Int,
    @SerializedName("prompt") val prompt: String,
    @SerializedName("remainingTime") var remainingTime: Int,
    @SerializedName("status") val status: Int,
    @SerializedName("takeIn") var takeIn: Boolean,
    @SerializedName("title") val title: String,
    @SerializedName("url") val url: String,
    var currentTime: Long
) : Parcelable {
    /**
     * remainingTime in seconds minus the milliseconds elapsed since currentTime; for example 60 s
     * with currentTime 10,000 ms ago gives 60000 - 10000 = 50000 ms, and the result turns negative
     * once the time has passed.
     */
    val downCount
        get() = (remainingTime * 1000) - (System.currentTimeMillis() - currentTime)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(appId)
        parcel.writeInt(duration)
        parcel.writeInt(id)
        parcel.writeString(intro)
        // The count comes before the coupons so createFromParcel knows how many to read back.
        parcel.writeInt(payCoupons.size)
        payCoupons.forEach(action = {
            it.writeToParcel(parcel, flags)
        })
        parcel.writeString(payPrices)
        parcel.writeInt(peopleNumber)
        parcel.writeString(prompt)
        parcel.writeInt(remainingTime)
        parcel.writeInt(status)
        // Restored by readInt() != 0.
        parcel.writeInt(if (takeIn) 1 else 0)
        parcel.writeString(title)
        parcel.writeString(url)
        parcel.writeLong(currentTime)
    }

    /**
     * Arguments are read by position in the order writeToParcel wrote them, and the non-null
     * assertions require every string to have been written non-null.
     */
    companion object CREATOR : Parcelable.Creator<ActivityListEntity> {
        override fun createFromParcel(parcel: Parcel): ActivityListEntity {
            return ActivityListEntity(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                mutableListOf<PayCoupon>().apply {
                    repeat(parcel.readInt(), {
                        this.add(
                            PayCoupon.CREATOR.createFromParcel(parcel)
                        )
                    })
                },
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<ActivityListEntity?> {
            return arrayOfNulls(size)
        }
    }
}
