/*
 * Pairs a words string with its Probability values, implementing Parcelable by hand instead of
 * through Parcelize.
 */
package com.solvodor.scanner.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WordsResult(
    @SerializedName("probability")
    var probability: Probability,
    @SerializedName("words")
    var words: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes probability first, then words; createFromParcel must read them back in this same
        // order.
        parcel.writeParcelable(probability, flags)
        parcel.writeString(words)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WordsResult> {
        @Suppress("DEPRECATION")
        override fun createFromParcel(parcel: Parcel): WordsResult {
            // The non-null assertions throw if the parcel held a null probability or string.
            return WordsResult(parcel.readParcelable(Probability::class.java.classLoader)!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<WordsResult?> {
            return arrayOfNulls(size)
        }
    }
}
