/*
 * Describes one application entry with a resource id, a title and a type. Gson maps it by field
 * name, and it is flattened into a Parcel as one int followed by two strings.
 */
package com.solvodor.scanner.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ApplicationList(
        @SerializedName("resId") val resId: Int,
        @SerializedName("title") val title: String,
        @SerializedName("type") val type: String

) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ApplicationList> {
        override fun createFromParcel(parcel: Parcel): ApplicationList {
            // Reads the int, then title, then type, mirroring writeToParcel; ApplicationEntity
            // relies on this order when nesting items, and a null string makes the !! throw.
            return ApplicationList(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ApplicationList?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(resId)
        parcel.writeString(title)
        parcel.writeString(type)
    }

}
