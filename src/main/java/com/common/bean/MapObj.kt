/*
 * Describes one selectable list entry, built from episodes or subtitles, with JSON fields id, path
 * and title plus four flags that JSON ignores but Parcel carries. Factory builds these lists and
 * checks one subtitle, looking up and saving the preferred subtitle language in PreferenceStore.
 * Because choosing saves the chosen title, each choice steers the next lookup. DiffCallback
 * compares entries for list adapters.
 */
package com.common.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import com.common.PreferenceStore
import com.king.video.videosysdk.entry.EpiInfo
import com.king.video.videosysdk.entry.SubTitleInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true) // For Moshi
data class MapObj(
    @Json(name = "id") var id: String = "",
    @Json(name = "path") var path: String = "",
    @Json(name = "title") var title: String = "",
    @Json(ignore = true) var srtName: String = "",
    @Json(ignore = true) var isChecked: Boolean = false,
    @Json(ignore = true) var isAdd: Boolean = false,
    @Json(ignore = true) var downFinish: Boolean = false,
) : Parcelable {
    companion object {
        @JvmField
        val factory = Factory()
        @JvmField
        val diffCallback = DiffCallback()
        @JvmField
        val CREATOR: Parcelable.Creator<MapObj> = object : Parcelable.Creator<MapObj> {
            // Reads four strings and then three ints, in writeToParcel's order; each int becomes a
            // Boolean through != 0.
            override fun createFromParcel(parcel: Parcel): MapObj {
                return MapObj(
                    parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0, parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<MapObj?> {
                return arrayOfNulls(size)
            }
        }
    }
    class Factory {
        /** The first entry with the saved subtitle language, otherwise the first English one; -1 if neither. */
        private fun preferredIndex(list: List<MapObj>): Int {
            val savedLanguage = PreferenceStore.preferenceSubtitleLanguage
            // An empty saved language never matches, so the search falls through to the first
            // title containing "English", which is case-sensitive: with nothing saved, ["Español",
            // "English (US)"] gives 1.
            val saved = list.indexOfFirst { savedLanguage.isNotEmpty() && it.title == savedLanguage }
            return if (saved != -1) saved else list.indexOfFirst { it.title.indexOf("English") != -1 }
        }

        /** Checks the entry at [index] and saves its title as the preferred language; an empty list has none. */
        private fun choose(list: List<MapObj>, index: Int) {
            // getOrNull yields null for index 0 of an empty list, so then nothing is checked or
            // saved.
            list.getOrNull(index)?.let {
                PreferenceStore.preferenceSubtitleLanguage = it.title
                it.isChecked = true
            }
        }

        fun fromEpisodes(list: List<EpiInfo>) =
            list.map {
                // Episode entries keep id as text and title; path stays empty.
                MapObj(id = it.id.toString(), title = it.title)
            }

        fun mergeSubtitles(subList: List<SubTitleInfo>, appSubMoj: List<MapObj>): Pair<Int, List<MapObj>> {
            val currentList = mutableListOf<MapObj>()

            if (appSubMoj.isNotEmpty())
                // App entries come first and are the caller's own objects, so checking one below
                // changes it for the caller too.
                currentList.addAll(appSubMoj)

            subList.forEach {
                currentList.add(MapObj(path = it.sub, title = it.l_display, srtName = it.t_name))
            }

            var currentIndex = preferredIndex(currentList)

            // With no match the first entry is chosen; an empty combined list has none to choose.
            currentIndex = if (currentIndex != -1) currentIndex else 0

            choose(currentList, currentIndex)

            // The index is 0 even for an empty combined list, so callers must check the list as
            // well.
            return Pair(currentIndex, currentList)
        }
        fun chooseAppSubtitle(appSubMoj: List<MapObj>): Pair<Int, List<MapObj>> {
            var currentIndex = preferredIndex(appSubMoj)

            // Builds new copies instead of changing appSubMoj; each copy drops id, gets srtName
            // "app" and is checked only at the matched index.
            val cacheMapObj = appSubMoj.mapIndexed { index, mapObj ->
                var isCurrentSub = false
                if (index == currentIndex) {
                    isCurrentSub = true
                }

                MapObj(path = mapObj.path, title = mapObj.title, srtName = "app", isChecked = isCurrentSub)
            }

            // Falls back to index 0; an empty appSubMoj has none to choose.
            currentIndex = if (currentIndex != -1) currentIndex else 0

            // When nothing matched, no copy is checked yet, so this call checks entry 0 and saves
            // its title as preferred.
            choose(cacheMapObj, currentIndex)

            return Pair(currentIndex, cacheMapObj)
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<MapObj>() {
        /**
         * Two entries are the same item only when id and isChecked both match, so toggling
         * isChecked makes DiffUtil see a removal and an insertion rather than a content change.
         */
        override fun areItemsTheSame(oldItem: MapObj, newItem: MapObj) = oldItem.id == newItem.id && oldItem.isChecked == newItem.isChecked

        override fun areContentsTheSame(oldItem: MapObj, newItem: MapObj) = oldItem == newItem
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(path)
        out.writeString(title)
        out.writeString(srtName)
        out.writeInt(if (isChecked) 1 else 0)
        out.writeInt(if (isAdd) 1 else 0)
        out.writeInt(if (downFinish) 1 else 0)
    }
}
