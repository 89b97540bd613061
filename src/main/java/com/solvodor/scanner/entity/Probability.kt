/*
 * Holds average, minimum and variance values that Gson reads and that can be passed between
 * Android components as a Parcelable.
 */
package com.solvodor.scanner.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Probability(
    @SerializedName("average")
    var average: Double,
    @SerializedName("min")
    var min: Double,
    @SerializedName("variance")
    var variance: Double
) : Parcelable
