/*
 * Pairs one GenreBean with a list of MovieBean and makes the pair Parcelable and
 * Moshi-serializable. The parcel layout is the genre, then the list size, then each movie, and
 * createFromParcel reads it back in that order. The companion also supplies a MovieBean diff
 * callback and a placeholder item that depends on VIP status.
 */
package com.common.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import com.common.GlobalViewModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomeBean(
    @Json(name = "genre")
    val genre: GenreBean = GenreBean(),

    @Json(name = "list")
    val list: List<MovieBean> = emptyList()
):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        genre.writeToParcel(parcel, flags)
        // The size goes before the items so createFromParcel knows how many MovieBean reads to
        // make.
        parcel.writeInt(list.size)
        list.forEach { bean ->
            bean.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HomeBean> {
        override fun createFromParcel(parcel: Parcel): HomeBean {
            // This must come first because writeToParcel writes the genre before the count.
            val genre = GenreBean.createFromParcel(parcel)
            val listSize = parcel.readInt()
            val list = mutableListOf<MovieBean>().apply {
                repeat(listSize) {
                    add(MovieBean.CREATOR.createFromParcel(parcel))
                }
            }
            return HomeBean(genre, list)
        }

        override fun newArray(size: Int): Array<HomeBean?> {
            return arrayOfNulls(size)
        }

        /**
         * Diffs MovieBean rows and not HomeBean; movies with the same id are the same row, and
         * data class equality decides whether it needs a rebind.
         */
        val DIFF_CALLBACK: DiffUtil.ItemCallback<MovieBean> = object : DiffUtil.ItemCallback<MovieBean>() {
            override fun areItemsTheSame(oldItem: MovieBean, newItem: MovieBean): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: MovieBean, newItem: MovieBean): Boolean {
                return oldItem == newItem
            }
        }


        /**
         * Returns a MovieBean with itemType 7 unless vipStatus is exactly true; false or a null
         * value both produce the placeholder. The first constructor argument is the current time
         * in milliseconds truncated to Int. For VIP users it returns null.
         */
        public fun createPlaceholder(): MovieBean? {
            return if (GlobalViewModel.sharedInstance.vipStatus.value != true) {
                MovieBean(System.currentTimeMillis().toInt()).apply {
                    itemType = 7
                }
            } else {
                null
            }
        }

    }
}
