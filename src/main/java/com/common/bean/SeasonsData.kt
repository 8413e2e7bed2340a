/*
 * Holds one season: its id, name, number and list of episodes. It is read from JSON through its
 * adapter and flattened into a Parcel, with each episode written in turn.
 */
package com.common.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SeasonsData(
  @Json(name = "id")  val id: Int= 0,
  @Json(name = "list")  val list: List<EpisodesData> = emptyList(),
  @Json(name = "name")  val name: String = "",
  @Json(name = "num")  val num: Int = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(id)
            // element count first, then each episode
            writeInt(list.size)
            list.forEach { it.writeToParcel(parcel, flags) }
            writeString(name)
            writeInt(num)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SeasonsData> = object : Parcelable.Creator<SeasonsData> {
            // Reads must follow the write order in writeToParcel exactly. The count read first
            // tells how many episodes follow, so an empty list writes 0 and reads none. Any
            // mismatch in order shifts the later name and num reads.
            override fun createFromParcel(parcel: Parcel): SeasonsData = SeasonsData(
                    parcel.readInt(),
                    ArrayList<EpisodesData>().apply {
                        repeat(parcel.readInt()) {
                            add(EpisodesData.CREATOR.createFromParcel(parcel))
                        }
                    },
                    parcel.readString()!!,
                    parcel.readInt()
            )
            override fun newArray(size: Int): Array<SeasonsData?> = arrayOfNulls(size)
        }
    }
}
