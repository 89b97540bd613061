/*
 * Models a tree in which each node has an id, a name, a parentId, a select flag with no
 * annotation, and children of the same type. Parcelling is recursive and depth-first: each node
 * writes its own fields, then its child count, then each child in full. Because this is a plain
 * class rather than a data class, equality compares identity.
 */
package com.solvodor.scanner.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class FactorsTypeListEntity(
    @SerializedName("id")
    var id: Int,
    @SerializedName("name")
    var name: String,
    @SerializedName("parentId")
    var parentId: Int,
    var select: Boolean,
    @SerializedName("subTypeList")
    var subTypeList: List<FactorsTypeListEntity>
) : Parcelable {
    /**
     * The flag comes back true for any non-zero int. Children are rebuilt by calling this
     * constructor again through CREATOR, once per counted child.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt()!=0,
        List(parcel.readInt()) { FactorsTypeListEntity.CREATOR.createFromParcel(parcel) }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeInt(parentId)
        // The flag is stored as 1 or 0 because the reader turns the int back into a Boolean.
        parcel.writeInt(if (select==true) 1 else 0)
        parcel.writeInt(subTypeList.size)
        // For a node with children A and B where A has one child, the order is: this node's
        // fields, 2, A's fields, 1, A's child, 0, then B's fields and 0.
        for (fte in subTypeList) {
            fte.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FactorsTypeListEntity> {
        override fun createFromParcel(parcel: Parcel): FactorsTypeListEntity {
            return FactorsTypeListEntity(parcel)
        }

        override fun newArray(size: Int): Array<FactorsTypeListEntity?> {
            return arrayOfNulls(size)
        }
    }
}
