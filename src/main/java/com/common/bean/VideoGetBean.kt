/*
 * Holds a JSON response of MapObj entries, a state flag and error text, parsed by a
 * Moshi-generated adapter, and writes it to a Parcel. createFromParcel must read in the same order
 * writeToParcel writes: list size, each MapObj, state as an int, then the error string.
 */
package com.common.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoGetBean(
    @Json(name = "mapObj")
    val mapObj: List<MapObj> = listOf(),
    @Json(name = "state")
    val state: Boolean = false,
    @Json(name = "err")
    val error: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Size first, then each element in order
        parcel.writeInt(mapObj.size)
        for (obj in mapObj) {
            obj.writeToParcel(parcel, flags)
        }
        // The flag is written as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (state) 1 else 0)
        parcel.writeString(error)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VideoGetBean> {
        override fun createFromParcel(parcel: Parcel): VideoGetBean {
            val size = parcel.readInt()
            val mapObj = ArrayList<MapObj>(size)
            repeat(size) {
                // MapObj's creator must consume exactly what MapObj.writeToParcel wrote, or every
                // later field is misaligned.
                mapObj.add(MapObj.CREATOR.createFromParcel(parcel))
            }
            val state = parcel.readInt() != 0
            // The error string was written from a non-null property, so the !! holds for parcels
            // written by this class.
            return VideoGetBean(mapObj, state, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<VideoGetBean?> {
            return arrayOfNulls(size)
        }
    }
}
