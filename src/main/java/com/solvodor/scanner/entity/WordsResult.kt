package com.solvodor.scanner.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Probability must stay Parcelable, since this Parcelable class holds it as a field.
 */
@Parcelize
data class WordsResult(
    @SerializedName("probability")
    var probability: Probability,
    @SerializedName("words")
    var words: String
) : Parcelable
