/*
 * Holds one hot-search keyword as an id and a title. It is parsed from JSON by its adapter,
 * written to and read from a Parcel, and compared for list diffing.
 */
package com.common.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * @purpose 搜索热点关键词
 */

@JsonClass(generateAdapter = true)
data class SearchHotItemBean(
    @Json(name = "id")
    val id: Int = 0,
    @Json(name = "title")
    val title: String = ""
) : Parcelable {

    /**
     * The write order must match the reads in CREATOR: id first, then title.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(id)
            writeString(title)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchHotItemBean> = object : Parcelable.Creator<SearchHotItemBean> {
            override fun createFromParcel(parcel: Parcel): SearchHotItemBean = SearchHotItemBean(
                    parcel.readInt(),
                    parcel.readString()!!
            )
            override fun newArray(size: Int): Array<SearchHotItemBean?> = arrayOfNulls(size)
        }

        fun createFromParcel(parcel: Parcel): SearchHotItemBean = CREATOR.createFromParcel(parcel)

        /**
         * Items are matched by id alone, and their contents by data-class equality. Example: id 5
         * titled "a" and then "b" counts as the same item with changed contents, so DiffUtil
         * reports an update rather than a removal and an insertion.
         */
        val diffCallback = object : DiffUtil.ItemCallback<SearchHotItemBean>() {
            override fun areContentsTheSame(oldItem: SearchHotItemBean, newItem: SearchHotItemBean): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(oldItem: SearchHotItemBean, newItem: SearchHotItemBean): Boolean {
                return oldItem.id == newItem.id
            }
        }
    }
}
