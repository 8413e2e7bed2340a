/*
 * Holds one movie record that is used three ways: Moshi reads and writes it as JSON, Room stores
 * it as a row of table_movies, and Android components pass it as a Parcelable. Constructor
 * properties marked @Json(ignore = true) exist only locally, such as play and collection times and
 * watch progress. Those marked @Ignore come only from JSON and are not stored. Properties declared
 * in the class body are left out of the data-class equality and out of the parcel, so
 * DIFF_CALLBACK compares them separately when a list is refreshed.
 */
package com.common.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * JSON key and column name differ in two places: img_path fills coverUrl, and the JSON key imdb is
 * stored in the score column. A row read back from Room keeps the constructor defaults for isNew,
 * bannerMovieId and subtitleList, and a parsed JSON object keeps them for every ignored local
 * field.
 */
@JsonClass(generateAdapter = true)
@Entity(tableName = "table_movies")
data class MovieBean(
    @Json(name = "id")
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "id")
    var id: Int = 0,
    @Json(name = "title")
    @ColumnInfo(name = "title")
    var title: String = "",
    @Json(name = "casts")
    @ColumnInfo(name = "casts")
    var casts: String = "",
    @Json(name = "genres")
    @ColumnInfo(name = "genres")
    var genres: String = "",
    @Json(name = "country")
    @ColumnInfo(name = "country")
    var country: String = "",
    @Json(name = "description")
    @ColumnInfo(name = "description")
    var description: String = "",
    @Json(name = "duration")
    @ColumnInfo(name = "duration")
    var duration: String = "",
    @Json(name = "img_path")
    @ColumnInfo(name = "img_path")
    var coverUrl: String = "",
    @Json(name = "type")
    @ColumnInfo(name = "type")
    var type: String = "",
    @Json(name = "tag")
    @ColumnInfo(name = "tag")
    var tag: String = "",
    @Json(name = "video_path")
    @ColumnInfo(name = "video_path")
    var videoPath: String = "",
    @Json(name = "video_year")
    @ColumnInfo(name = "video_year")
    var videoDate: String = "",
    @Json(name = "imdb")
    @ColumnInfo(name = "score")
    var score: Float = 0f,
    @Json(ignore = true)
    @ColumnInfo(name = "play_time")
    var playTime: Long = 0L,
    @Json(ignore = true)
    @ColumnInfo(name = "collection_time")
    var collectionTime: Long = 0L,
    @Ignore
    @Json(name = "isNew")
    var isNew: Int = 0,
    @Ignore
    @Json(name = "value")
    var bannerMovieId: Int = 0,
    @Ignore
    @Json(name = "subTitle")
    var subtitleList: List<VideoBean> = emptyList(),
    @Json(ignore = true)
    @ColumnInfo(name = "progress")
    var progress: Long = 0L,
    @Json(ignore = true)
    @ColumnInfo(name = "sumProgress")
    var sumProgress: Long = 0L,
    @Json(ignore = true)
    @ColumnInfo(name = "watchLast")
    var watchLast: Long = 0L,
    @Json(ignore = true)
    @ColumnInfo(name = "seasonsTv")
    var seasonsTv: Int = 0,
    @Json(ignore = true)
    @ColumnInfo(name = "episodesTv")
    var episodesTv: Int = 0,
    @Json(ignore = true)
    @ColumnInfo(name = "server")
    var server: Int = 0
) : Parcelable {
    // Like the other body properties, this is not stored, not read from JSON, not parcelled and
    // not part of equals, hashCode or copy, so a copied or parcelled bean has it null.
    @Ignore
    @Json(ignore = true)
    var subList: List<GenreBean>? = null

    @Ignore
    @Json(ignore = true)
    var genreBean: GenreBean? = null

    @Ignore
    @Json(ignore = true)
    var hotTextList: List<MovieBean>? = null

    // Starts at 3 for every new bean, including one rebuilt from a parcel, and areItemsTheSame
    // uses it together with id.
    @Ignore
    @Json(ignore = true)
    var itemType = 3

    // "N/A" years are shown as empty text
    fun displayVideoDate(): String {
        return if (videoDate == "N/A") "" else videoDate
    }

    // Returning 0 says the parcel holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Writes values in a fixed order that createFromParcel reads back one by one, so adding,
    // removing or reordering a field on one side only shifts every later read. Body properties
    // such as itemType are not written.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(title)
        dest.writeString(casts)
        dest.writeString(genres)
        dest.writeString(country)
        dest.writeString(description)
        dest.writeString(duration)
        dest.writeString(coverUrl)
        dest.writeString(type)
        dest.writeString(tag)
        dest.writeString(videoPath)
        dest.writeString(videoDate)
        dest.writeFloat(score)
        dest.writeLong(playTime)
        dest.writeLong(collectionTime)
        dest.writeInt(isNew)
        dest.writeInt(bannerMovieId)
        // The count goes before the entries so the reader knows how many VideoBean objects to
        // read; an empty list writes 0 and nothing else.
        dest.writeInt(subtitleList.size)
        subtitleList.forEach { it.writeToParcel(dest, flags) }
        dest.writeLong(progress)
        dest.writeLong(sumProgress)
        dest.writeLong(watchLast)
        dest.writeInt(seasonsTv)
        dest.writeInt(episodesTv)
        dest.writeInt(server)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MovieBean> {
            override fun createFromParcel(source: Parcel): MovieBean {
                // The string fields were written from non-null properties, so the !! reads succeed
                // as long as this layout matches writeToParcel.
                return MovieBean(
                    id = source.readInt(),
                    title = source.readString()!!,
                    casts = source.readString()!!,
                    genres = source.readString()!!,
                    country = source.readString()!!,
                    description = source.readString()!!,
                    duration = source.readString()!!,
                    coverUrl = source.readString()!!,
                    type = source.readString()!!,
                    tag = source.readString()!!,
                    videoPath = source.readString()!!,
                    videoDate = source.readString()!!,
                    score = source.readFloat(),
                    playTime = source.readLong(),
                    collectionTime = source.readLong(),
                    isNew = source.readInt(),
                    bannerMovieId = source.readInt(),
                    subtitleList = ArrayList<VideoBean>().apply {
                        // Reads the count written by writeToParcel, for example 2, then builds
                        // exactly two VideoBean entries from the bytes that follow before it moves
                        // on to progress.
                        repeat(source.readInt()) {
                            add(VideoBean.CREATOR.createFromParcel(source))
                        }
                    },
                    progress = source.readLong(),
                    sumProgress = source.readLong(),
                    watchLast = source.readLong(),
                    seasonsTv = source.readInt(),
                    episodesTv = source.readInt(),
                    server = source.readInt()
                )
            }

            override fun newArray(size: Int): Array<MovieBean?> {
                // The platform uses this to size arrays of parcelled beans, and every slot starts
                // null.
                return arrayOfNulls(size)
            }
        }

        /**
         * Lets list adapters tell which rows moved, changed or stayed when a new list of beans is
         * submitted.
         */
        var DIFF_CALLBACK: DiffUtil.ItemCallback<MovieBean> =
            object : DiffUtil.ItemCallback<MovieBean>() {
                // judge two movie object isEqual
                override fun areItemsTheSame(
                    oldItem: MovieBean,
                    newItem: MovieBean
                ): Boolean {
                    // The same movie id with a different itemType counts as a separate item, so
                    // one movie shown in two row types is not merged.
                    return oldItem.id == newItem.id && oldItem.itemType == newItem.itemType
                }

                // judge two movie object SubData is isEqual
                override fun areContentsTheSame(
                    oldItem: MovieBean,
                    newItem: MovieBean
                ): Boolean {
                    // Data-class == covers only constructor properties, so the body lists and
                    // genreBean are compared here too. List equality compares elements in order,
                    // each with its own equals.
                    return oldItem == newItem &&
                            oldItem.genreBean == newItem.genreBean &&
                            oldItem.hotTextList == newItem.hotTextList &&
                            oldItem.subList == newItem.subList
                }
            }
    }
}
