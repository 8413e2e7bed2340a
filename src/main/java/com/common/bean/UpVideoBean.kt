/*
 * Holds a list of SeasonsData, an update time and a video id parsed from the JSON keys "data",
 * "update_time" and "video_id", and copies itself through an Android Parcel.
 */
package com.common.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpVideoBean(
  @Json(name = "data")
  @JvmField
  val videoData: List<SeasonsData> = emptyList(),
  @Json(name = "update_time")
  @JvmField
  val updateTime: String = "",
  @Json(name = "video_id")
  @JvmField
  val videoId: Int = 0
) : Parcelable {

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // The count is written first so createFromParcel knows how many records to read. Each element
    // is written directly by its own writeToParcel, so the elements are read back with
    // SeasonsData.CREATOR in the same order.
    dest.writeInt(videoData.size)
    videoData.forEach { it.writeToParcel(dest, flags) }
    dest.writeString(updateTime)
    dest.writeInt(videoId)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<UpVideoBean> = UpVideoBeanCreator()
  }

  class UpVideoBeanCreator : Parcelable.Creator<UpVideoBean> {
    override fun createFromParcel(source: Parcel): UpVideoBean {
      val videoData = List(source.readInt()) { SeasonsData.CREATOR.createFromParcel(source) }
      val updateTime = source.readString()!!
      val videoId = source.readInt()
      return UpVideoBean(videoData, updateTime, videoId)
    }

    override fun newArray(size: Int): Array<UpVideoBean?> = arrayOfNulls(size)
  }
}
