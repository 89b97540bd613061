/*
 * Holds a Gson-mapped response with a direction, a log id, two lists of nested results and a
 * separate count for each list. It is parcelled as a flat sequence in which each list is written
 * as its size followed by its elements, placed between the scalar fields. The JSON counts are
 * stored as given and are never compared with the real list sizes.
 */
package com.solvodor.scanner.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DiscernWordsEntity(
    @SerializedName("direction")
    var direction: Int,
    @SerializedName("log_id")
    var logId: Long,
    @SerializedName("paragraphs_result")
    var paragraphsResult: List<ParagraphsResult>,
    @SerializedName("paragraphs_result_num")
    var paragraphsResultNum: Int,
    @SerializedName("words_result")
    var wordsResult: List<WordsResult>,
    @SerializedName("words_result_num")
    var wordsResultNum: Int
) : Parcelable {
    /**
     * The read order must match writeToParcel exactly. Any reordering or type change on one side
     * shifts every later read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readLong(),
        List(parcel.readInt()) { ParagraphsResult.CREATOR.createFromParcel(parcel) },
        parcel.readInt(),
        List(parcel.readInt()) { WordsResult.CREATOR.createFromParcel(parcel) },
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(direction)
        parcel.writeLong(logId)
        // With two paragraphs, this writes 2, then both entries, then paragraphsResultNum. That
        // last value may differ from 2 because it comes from JSON.
        parcel.writeInt(paragraphsResult.size)
        paragraphsResult.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(paragraphsResultNum)
        parcel.writeInt(wordsResult.size)
        wordsResult.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(wordsResultNum)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DiscernWordsEntity> {
        override fun createFromParcel(parcel: Parcel): DiscernWordsEntity {
            return DiscernWordsEntity(parcel)
        }

        override fun newArray(size: Int): Array<DiscernWordsEntity?> {
            return arrayOfNulls(size)
        }
    }
}
