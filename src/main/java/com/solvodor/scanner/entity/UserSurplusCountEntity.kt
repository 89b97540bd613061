package com.solvodor.scanner.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.solvodor.scanner.utils.checkUserVip
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserSurplusCountEntity(
    @SerializedName("rechargeCount")
    val rechargeCount: Int,
    @SerializedName("freeCount")
    val freeCount: Int,
    @SerializedName("vipCount")
    val vipCount: Int
) : Parcelable {

    // VIP users also get their VIP count on top of recharge and free counts
    fun getUserCount(): Int {
        // Example: recharge 2, free 3, vip 5 gives 10 for VIP, else 5; VIP status is rechecked on
        // every call.
        return if (checkUserVip(false)) {
            rechargeCount + vipCount + freeCount
        } else {
            rechargeCount + freeCount
        }
    }

}
