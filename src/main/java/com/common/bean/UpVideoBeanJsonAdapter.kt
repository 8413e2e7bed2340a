/*
 * Reads and writes UpVideoBean as a JSON object with keys "data", "update_time" and "video_id",
 * using a separate Moshi adapter for each property. fromJson clears one bit of mask0 for each key
 * it reads. With all three keys present it calls the constructor directly; otherwise it
 * reflectively calls the defaults constructor, which it looks up once and stores in
 * constructorRef. toJson always writes all three keys.
 */
package com.common.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UpVideoBeanJsonAdapter(moshi: Moshi) : JsonAdapter<UpVideoBean>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data", "update_time",
      "video_id")

  /**
   * Types.newParameterizedType keeps SeasonsData as the element type, so Moshi resolves an adapter
   * for List<SeasonsData> rather than for a raw List.
   */
  private val videoDataAdapter: JsonAdapter<List<SeasonsData>> =
      moshi.adapter<List<SeasonsData>>(Types.newParameterizedType(List::class.java,
      SeasonsData::class.java), emptySet(), "videoData")

  private val updateTimeAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "updateTime")

  private val videoIdAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "videoId")

  @Volatile
  private var constructorRef: Constructor<UpVideoBean>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"UpVideoBean"})"

  override fun fromJson(reader: JsonReader): UpVideoBean {
    var videoData: List<SeasonsData>? = null
    var updateTime: String? = null
    var videoId: Int = 0
    // Bit 0 tracks "data", bit 1 tracks "update_time" and bit 2 tracks "video_id"; a bit that is
    // still set means that key was not read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // @Json(name = "data")
          videoData = videoDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videoData",
              "data", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // @Json(name = "update_time")
          updateTime = updateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updateTime",
              "update_time", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // @Json(name = "video_id")
          videoId = videoIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videoId",
              "video_id", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reading all three keys gives 0xfffffff8. If only "data" arrives, the mask is 0xfffffffe, and
    // the defaults constructor gives updateTime "" and videoId 0, ignoring the placeholder values
    // passed for them.
    return if (mask0 == 0xfffffff8.toInt()) {
      // All parameters present, invoke the constructor
      UpVideoBean(videoData!!, updateTime!!, videoId)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<UpVideoBean> = this.constructorRef ?:
          UpVideoBean::class.java.getDeclaredConstructor(List::class.java, String::class.java,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The arguments match the signature looked up above: the three properties, then the mask as
      // the second Int, then null for the marker parameter.
      localConstructor.newInstance(videoData, updateTime, videoId, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: UpVideoBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    videoDataAdapter.toJson(writer, value_.videoData)
    writer.name("update_time")
    updateTimeAdapter.toJson(writer, value_.updateTime)
    writer.name("video_id")
    videoIdAdapter.toJson(writer, value_.videoId)
    writer.endObject()
  }
}
