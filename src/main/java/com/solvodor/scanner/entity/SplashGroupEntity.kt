/*
 * Pairs a name with a user role type id that Gson reads, plus a selection flag.
 */
package com.solvodor.scanner.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SplashGroupEntity(
        @SerializedName("name")
        val name: String,
        @SerializedName("userRoleTypeId")
        val userRoleTypeId: Int,
        var select: Boolean = false
) : Parcelable
