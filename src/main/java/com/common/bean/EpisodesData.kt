/*
 * Holds an episode's id, name, num and list of SubTitleData, which a Moshi-generated adapter fills
 * from JSON. It is moved between Android components through a Parcel. The list is parcelled as a
 * count followed by each element written by SubTitleData's own writeToParcel. CREATOR reads the
 * count back and rebuilds that many elements in order.
 */
package com.common.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EpisodesData(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "name") val name: String = "",
    @Json(name = "num") val num: Int = 0,
    @Json(name = "subTitle") val subTitleList: List<SubTitleData> = listOf()
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Field order here must match the reads in createFromParcel exactly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeInt(num)
        // The size prefix tells createFromParcel how many SubTitleData records follow. An empty
        // list writes only 0.
        parcel.writeInt(subTitleList.size)
        for (data in subTitleList) {
            data.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<EpisodesData> {
        override fun createFromParcel(parcel: Parcel): EpisodesData {
            val id = parcel.readInt()
            val name = parcel.readString()!!
            val num = parcel.readInt()
            val size = parcel.readInt()
            // The list is presized to the count read from the parcel. A negative count from a
            // malformed parcel makes the ArrayList constructor throw IllegalArgumentException.
            val subTitleList = ArrayList<SubTitleData>(size)
            for (index in 0 until size) {
                // Elements are read through SubTitleData.CREATOR directly. This relies on it
                // consuming exactly the bytes SubTitleData.writeToParcel wrote for each element.
                subTitleList.add(SubTitleData.CREATOR.createFromParcel(parcel))
            }
            return EpisodesData(id, name, num, subTitleList)
        }

        override fun newArray(size: Int): Array<EpisodesData?> = arrayOfNulls(size)
    }
}
