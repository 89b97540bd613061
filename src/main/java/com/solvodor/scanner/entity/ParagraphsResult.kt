/*
 * Holds a list of integer indices that Gson parses from JSON, and parcels it as a length prefix
 * followed by each value.
 */
package com.solvodor.scanner.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ParagraphsResult(
    @SerializedName("words_result_idx")
    var wordsResultIdx: MutableList<Int>
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count goes first so createFromParcel knows how many ints to read. For example, [4,
        // 7] is written as 2, 4, 7, and an empty list is written as a single 0.
        parcel.writeInt(wordsResultIdx.size)
        wordsResultIdx.iterator().forEach {
            parcel.writeInt(it)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ParagraphsResult> {
        override fun createFromParcel(parcel: Parcel): ParagraphsResult {
            val wordClass = mutableListOf<Int>()
            val size = parcel.readInt()
            for (i in 0 until size){
                wordClass.add(parcel.readInt())
            }
            return ParagraphsResult(wordClass)
        }

        override fun newArray(size: Int): Array<ParagraphsResult?> {
            return arrayOfNulls(size)
        }
    }
}
