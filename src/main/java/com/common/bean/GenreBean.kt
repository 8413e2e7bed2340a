/*
 * Describes one genre entry that Moshi reads and writes through GenreBeanJsonAdapter and that
 * Android passes as a Parcelable. Parcel support is hand-written, so writeToParcel and the Parcel
 * constructor must list the twelve fields in the same order. DIFF_CALLBACK lets RecyclerView
 * diffing match entries by id and then compare every field.
 */
package com.common.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every parameter has a default, so JSON that leaves out a key still builds an instance; left-out
 * keys give itemType 1, showType 1, openType 4, and 0 or an empty string elsewhere.
 */
@JsonClass(generateAdapter = true)
data class GenreBean(

    @Json(name = "id")
    val id: Int = 0,

    @Json(name = "name")
    val name: String = "",

    @Json(name = "sort")
    val sort: String = "",

    @Json(name = "year")
    val year: String = "",

    @Json(name = "country_code")
    val countryCode: String = "",

    @Json(name = "type")
    var type: String = "",

    @Json(name = "itemType")
    val itemType: Int = 1,

   @Json(name = "groupIndex")
    val groupIndex:Int =0,

   @Json(name = "show_type")
    var showType:Int=1,

    @Json(name = "open_type")
    var openType:Int=4,

    @Json(name = "open_value")
    var openValue:String="",

    @Json(name = "color")
    val color: String = "",

    ) : Parcelable {

    /**
     * Reads values in exactly the order writeToParcel writes them; reordering either side shifts
     * every later field. The strings are written from non-null properties, so the !! checks hold
     * for parcels this class wrote.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!
    )

    /**
     * Write order defines the parcel layout that the Parcel constructor reads: id, five strings,
     * four ints, then openValue and color.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(sort)
        parcel.writeString(year)
        parcel.writeString(countryCode)
        parcel.writeString(type)
        parcel.writeInt(itemType)
        parcel.writeInt(groupIndex)
        parcel.writeInt(showType)
        parcel.writeInt(openType)
        parcel.writeString(openValue)
        parcel.writeString(color)
    }

    override fun describeContents(): Int = 0

    /**
     * The companion is named CREATOR so the Android Parcelable machinery can find it on the class.
     */
    companion object CREATOR : Parcelable.Creator<GenreBean> {
        override fun createFromParcel(parcel: Parcel): GenreBean = GenreBean(parcel)
        override fun newArray(size: Int): Array<GenreBean?> = arrayOfNulls(size)

        /**
         * Two entries with the same id count as one item, so a changed field updates the row in
         * place instead of removing and inserting it.
         */
        val DIFF_CALLBACK: DiffUtil.ItemCallback<GenreBean> = object :
            DiffUtil.ItemCallback<GenreBean>() {
            override fun areItemsTheSame(oldItem: GenreBean, newItem: GenreBean): Boolean =
                oldItem.id == newItem.id

            // Data class equality compares all twelve fields, including the mutable type,
            // showType, openType and openValue.
            override fun areContentsTheSame(oldItem: GenreBean, newItem: GenreBean): Boolean =
                oldItem == newItem
        }
    }
}
