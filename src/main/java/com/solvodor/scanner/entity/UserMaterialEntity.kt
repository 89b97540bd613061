/*
 * Holds an integer result and valid time that Gson reads, and is Parcelable for passing between
 * components.
 */
package com.solvodor.scanner.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserMaterialEntity(
    @SerializedName("result")
    val result: Int,
    @SerializedName("validTime")
    val validTime: Int
): Parcelable
