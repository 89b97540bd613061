/*
 * Holds a titled list of ApplicationList items. Gson maps it from JSON by the given field names.
 * As a Parcelable it is written as the title, then the item count, then each item in turn.
 */
package com.solvodor.scanner.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ApplicationEntity(
        @SerializedName("title") val title: String,
        @SerializedName("applicationList") val applicationList: List<ApplicationList>
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ApplicationEntity> {
        override fun createFromParcel(parcel: Parcel): ApplicationEntity {
            // Reads fields in exactly the order writeToParcel writes them, because a mismatch
            // would shift every later read; a null title makes the !! throw.
            return ApplicationEntity(
                    parcel.readString()!!,
                    parcel.readInt().run {
                        // The count read just before sets both the list capacity and the loop
                        // bound, so 0 gives an empty list; each item is read by ApplicationList's
                        // own creator.
                        ArrayList<ApplicationList>(this).apply {
                            for (i in 0 until this@run) {
                                add(ApplicationList.createFromParcel(parcel))
                            }
                        }
                    }
            )
        }

        override fun newArray(size: Int): Array<ApplicationEntity?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // The size goes first so that createFromParcel knows how many items to read back.
        parcel.writeInt(applicationList.size)
        applicationList.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

}
