/*
 * Holds four values parsed by Moshi, with label alone nullable, and carries them between Android
 * components as a Parcelable.
 */
package com.common.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true) // For Moshi
data class InitConfigBean(
    @Json(name = "s")
    val s: String = "",
    @Json(name = "b")
    val b: Int = 0,
    // the route the splash takes ("4": by campaign) and how often this device has asked
    @Json(name = "label")
    val label: String? = null,
    @Json(name = "count")
    val count: Int = 0
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InitConfigBean> = object : Parcelable.Creator<InitConfigBean> {
            override fun createFromParcel(parcel: Parcel): InitConfigBean {
                // Reads s, b, label, count in the order writeToParcel writes them; label may come
                // back null, so only it skips the !!.
                return InitConfigBean(parcel.readString()!!, parcel.readInt(), parcel.readString(), parcel.readInt())
            }

            override fun newArray(size: Int): Array<InitConfigBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(s)
        out.writeInt(b)
        // writeString accepts null, so a missing label survives the round trip.
        out.writeString(label)
        out.writeInt(count)
    }
}
