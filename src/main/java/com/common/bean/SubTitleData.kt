/*
 * Holds a subtitle's language and URL, mapping the JSON key url to subTitleUrl, and writes both to
 * a Parcel.
 */
package com.common.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubTitleData(
  @Json(name = "lan") val lan: String = "",
  @Json(name = "url") val subTitleUrl: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(lan)
            writeString(subTitleUrl)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubTitleData> = object : Parcelable.Creator<SubTitleData> {
            // Reads lan and then url, in the order writeToParcel wrote them. Both values are
            // non-null when written by it.
            override fun createFromParcel(parcel: Parcel): SubTitleData = SubTitleData(
                    parcel.readString()!!,
                    parcel.readString()!!
            )
            override fun newArray(size: Int): Array<SubTitleData?> = arrayOfNulls(size)
        }
    }
}
