/*
 * Holds four values that Gson fills from JSON and that Android passes between components as a
 * Parcelable. The Parcel constructor reads the values in the same order that writeToParcel writes
 * them: two longs, then two strings. validTime2 reduces validTime to a remainder of 1800, and
 * get5minuteTime counts down from createTime.
 */
package com.solvodor.scanner.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ConfigJson(
    @SerializedName("validTime")
    var validTime: Long,
    var createTime: Long,
    @SerializedName("intro")
    var intro: String,
    @SerializedName("remark")
    var remark: String
) : Parcelable {

    /**
     * The !! calls hold because writeToParcel only ever writes the two non-null String fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(validTime)
        parcel.writeLong(createTime)
        parcel.writeString(intro)
        parcel.writeString(remark)
    }

    override fun describeContents(): Int {
        return 0
    }

    // 有效时间对30分钟(1800)取余，正好是整倍数时先减1再取余
    val validTime2: Long
        get() {
            // For example, 3600 gives 3599 % 1800 = 1799 instead of 0, 1900 gives 100, and 0 falls
            // to the else branch and stays 0.
            return if (validTime > 0 && (validTime % (30 * 60)) == 0.toLong()) {
                (validTime - 1) % (30 * 60)
            } else {
                validTime % (30 * 60)
            }
        }

    // 计算剩余的5分钟
    fun get5minuteTime(): Long {
        // This treats createTime as epoch milliseconds. If createTime is one minute ago, the
        // result is 240000, and it turns negative after five minutes.
        return createTime + 60 * 5 * 1000 - System.currentTimeMillis()
    }

    // 判断是否显示券9
    val isShowCoupon9: Boolean
        get() {
            // 判断创建时间+五分钟的时间减去当前时间与1000的比较
            return get5minuteTime() > 1000
        }

    /**
     * Android finds the Parcelable factory through the CREATOR name.
     */
    companion object CREATOR : Parcelable.Creator<ConfigJson> {
        override fun createFromParcel(parcel: Parcel): ConfigJson {
            return ConfigJson(parcel)
        }

        override fun newArray(size: Int): Array<ConfigJson?> {
            return arrayOfNulls(size)
        }
    }

}
