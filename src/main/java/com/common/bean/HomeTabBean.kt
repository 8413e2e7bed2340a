/*
 * Holds one home tab (id, genre id, title) that Moshi reads from JSON, that travels between
 * Android components as a Parcelable, and that list adapters compare through a DiffUtil callback
 * keyed on id.
 */
package com.common.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.recyclerview.widget.DiffUtil
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true) // For Moshi
data class HomeTabBean(
    @Json(name = "id")
    val id: Int = 0,
    @Json(name = "genre_id")
    val genreId: Int = 0,
    @Json(name = "title")
    val title: String = "",
) : Parcelable {
    /**
     * Case-insensitive substring search with "movie" checked first: "Movie & TV" gives "Movie",
     * "TV Shows" gives "TV", and anything else gives an empty string.
     */
    fun getMovieType(): String {
        return if (title.contains("movie", true)) {
            "Movie"
        } else if (title.contains("tv", true)) {
            "TV"
        } else {
            ""
        }
    }

    companion object {
        /**
         * Two rows are the same tab when their ids match; contents compare all three fields by
         * data-class equality.
         */
        @JvmField
        val differCallback = object : DiffUtil.ItemCallback<HomeTabBean>() {
            override fun areItemsTheSame(oldItem: HomeTabBean, newItem: HomeTabBean): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: HomeTabBean, newItem: HomeTabBean): Boolean {
                return oldItem == newItem
            }
        }
        @JvmField
        val CREATOR: Parcelable.Creator<HomeTabBean> = object : Parcelable.Creator<HomeTabBean> {
            // Must read id, genreId, title in the order writeToParcel writes them; title is never
            // written as null, so the !! holds for parcels this class produced.
            override fun createFromParcel(parcel: Parcel): HomeTabBean {
                return HomeTabBean(parcel.readInt(), parcel.readInt(), parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<HomeTabBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeInt(genreId)
        out.writeString(title)
    }
}
