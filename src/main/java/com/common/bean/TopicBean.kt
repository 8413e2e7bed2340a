/*
 * Holds one topic's id, image URL, description and title, parsed from the JSON keys "id", "img",
 * "remark" and "title" with defaults for absent keys, and passed between Android components as a
 * Parcelable.
 */
package com.common.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class TopicBean(
  @Json(name = "id")
  val id: Int = 0,
  /** img url :  */
  @Json(name = "img")
  val imgUrl: String = "",
  @Json(name = "remark")
  val description: String = "",
  /** 标题 :  */
  @Json(name = "title")
  val title: String = ""
) : Parcelable {

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(id)
    dest.writeString(imgUrl)
    dest.writeString(description)
    dest.writeString(title)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<TopicBean> = TopicBeanCreator()
  }

  class TopicBeanCreator : Parcelable.Creator<TopicBean> {
    /**
     * Reads the fields in the exact order writeToParcel writes them (id, imgUrl, description,
     * title); changing one side without the other misreads the parcel.
     */
    override fun createFromParcel(source: Parcel) = TopicBean(
        source.readInt(),
        source.readString()!!,
        source.readString()!!,
        source.readString()!!)

    override fun newArray(size: Int): Array<TopicBean?> = arrayOfNulls(size)
  }
}
