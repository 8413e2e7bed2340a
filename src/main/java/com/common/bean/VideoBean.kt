/*
 * A video entry with a display name, id, selection and download flags, resolution, URL and
 * language, plus subtitle source, path and language. Only the three subtitle fields map to the
 * JSON keys src, path and lan. The rest are ignored by Moshi and take their defaults when parsed.
 * The entry crosses Android components as a Parcelable, and DIFF_CALLBACK lets list adapters diff
 * VideoBean lists.
 */
package com.common.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import com.king.video.android.entity.Resolution
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoBean(
    @Json(ignore = true)
    var name: String= "",
    @Json(ignore = true)
    val id: Int = 0,
    @Json(ignore = true)
    var isChecked: Boolean = false,
    @Json(ignore = true)
    var isAdd: Boolean = false,
    @Json(ignore = true)
    var downFinish: Boolean = false,
    @Json(ignore = true)
    var videoDef: Resolution = Resolution.R_1920_1080,
    @Json(ignore = true)
    var videoUrl: String ="",
    @Json(ignore = true)
    var videoLanguage: String ="",
    @Json(name = "src")
    var subTitleUrl: String = "",
    @Json(name = "path")
    var subPath: String = "",
    @Json(name = "lan") 
    var subTitle: String = ""
): Parcelable {

    /**
     * Eleven values are written in a fixed order that createFromParcel mirrors; booleans go as 1
     * or 0, and videoDef goes as its enum name.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(id)
        parcel.writeInt(if (isChecked) 1 else 0)
        parcel.writeInt(if (isAdd) 1 else 0)
        parcel.writeInt(if (downFinish) 1 else 0)
        parcel.writeString(videoDef.name)
        parcel.writeString(videoUrl)
        parcel.writeString(videoLanguage)
        parcel.writeString(subTitleUrl)
        parcel.writeString(subPath)
        parcel.writeString(subTitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VideoBean> {
        /**
         * Resolution.valueOf throws IllegalArgumentException if the written name matches no
         * constant.
         */
        override fun createFromParcel(parcel: Parcel): VideoBean {
            return VideoBean(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                Resolution.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<VideoBean?> {
            return arrayOfNulls(size)
        }
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<VideoBean>() {
            override fun areItemsTheSame(oldItem: VideoBean, newItem: VideoBean): Boolean {
                // Because isChecked is part of identity, toggling it makes DiffUtil treat the row
                // as removed and reinserted rather than changed.
                return oldItem.id == newItem.id && oldItem.isChecked == newItem.isChecked
            }

            override fun areContentsTheSame(oldItem: VideoBean, newItem: VideoBean): Boolean {
                // Data class equality compares all eleven constructor properties.
                return oldItem == newItem
            }
        }
    }
}
