/*
 * Groups four lists of SearchHotItemBean, read by Moshi from movieTop, tvTop, animaTop and keyTop,
 * each defaulting to an empty list. When parceled, each list is written as its size followed by
 * its items, in the fixed order movie, tv, anima, search. createFromParcel reads them back in that
 * same order, so the two methods must change together.
 */
package com.common.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchHotBean(
    @Json(name = "movieTop")
    val movie: MutableList<SearchHotItemBean> = mutableListOf(),
    @Json(name = "tvTop")
    val tv: MutableList<SearchHotItemBean> = mutableListOf(),
    @Json(name = "animaTop")
    val anima: MutableList<SearchHotItemBean> = mutableListOf(),
    @Json(name = "keyTop")
    val search: MutableList<SearchHotItemBean> = mutableListOf(),
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // The count comes first so that createFromParcel knows how many items to read before
            // the next list begins; an empty list writes only 0.
            writeInt(movie.size)
            movie.forEach { it.writeToParcel(this, flags) }
            writeInt(tv.size)
            tv.forEach { it.writeToParcel(this, flags) }
            writeInt(anima.size)
            anima.forEach { it.writeToParcel(this, flags) }
            writeInt(search.size)
            search.forEach { it.writeToParcel(this, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchHotBean> {
        override fun createFromParcel(parcel: Parcel): SearchHotBean {
            val movie = mutableListOf<SearchHotItemBean>()
            val tv = mutableListOf<SearchHotItemBean>()
            val anima = mutableListOf<SearchHotItemBean>()
            val search = mutableListOf<SearchHotItemBean>()
            parcel.apply {
                // Each readInt consumes the count written for one list. The items line up only if
                // SearchHotItemBean.createFromParcel consumes exactly what its writeToParcel
                // wrote; otherwise every later list is misread.
                repeat(readInt()) {
                    movie.add(SearchHotItemBean.createFromParcel(this))
                }
                repeat(readInt()) {
                    tv.add(SearchHotItemBean.createFromParcel(this))
                }
                repeat(readInt()) {
                    anima.add(SearchHotItemBean.createFromParcel(this))
                }
                repeat(readInt()) {
                    search.add(SearchHotItemBean.createFromParcel(this))
                }
            }
            // Arguments follow the constructor order movie, tv, anima, search, matching the order
            // the lists were read.
            return SearchHotBean(movie, tv, anima, search)
        }

        override fun newArray(size: Int): Array<SearchHotBean?> {
            return arrayOfNulls(size)
        }
    }

}
