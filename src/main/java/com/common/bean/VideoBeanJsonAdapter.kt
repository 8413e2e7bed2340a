/*
 * Converts VideoBean to and from JSON with Moshi, handling only the string keys src, path and lan.
 * Their mask bits are 8 to 10 because the matching properties are the ninth to eleventh
 * constructor parameters. Bits 0 to 7 stay set on every parse, so the eight ignored properties
 * always get their defaults. toJson writes just these three keys, so the other fields do not
 * survive a JSON round trip.
 */
package com.common.bean

import com.king.video.android.entity.Resolution
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VideoBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VideoBean>() {
  private val options: JsonReader.Options = JsonReader.Options.of("src", "path", "lan")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "subTitleUrl")

  @Volatile
  private var constructorRef: Constructor<VideoBean>? = null

  override fun toString(): String = "GeneratedJsonAdapter(VideoBean)"

  override fun fromJson(reader: JsonReader): VideoBean? {
    var subTitleUrl: String? = null
    var subPath: String? = null
    var subTitle: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null throws rather than keeping the default "".
          subTitleUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subTitleUrl",
              "src", reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        1 -> {
          subPath = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subPath", "path",
              reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        2 -> {
          subTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subTitle", "lan",
              reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffff8ff is every bit set except bits 8 to 10, so it matches only when all three keys were
    // read. E.g. {"src":"a.srt"} leaves 0xfffffeff, which takes the reflective path and leaves
    // subPath and subTitle as "".
    return if (mask0 == 0xfffff8ff.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      VideoBean(
          subTitleUrl = subTitleUrl!!,
          subPath = subPath!!,
          subTitle = subTitle!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructorRef = this.constructorRef
          ?: VideoBean::class.java.getDeclaredConstructor(String::class.java,
              Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
              Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
              Resolution::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // The leading null, 0 and false arguments are not used, because their mask bits stay set;
      // the constructor applies the declared defaults instead, such as Resolution.R_1920_1080.
      localConstructorRef.newInstance(null, 0, false, false, false, null, null, null, subTitleUrl,
          subPath, subTitle, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: VideoBean?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("src")
    stringAdapter.toJson(writer, value.subTitleUrl)
    writer.name("path")
    stringAdapter.toJson(writer, value.subPath)
    writer.name("lan")
    stringAdapter.toJson(writer, value.subTitle)
    writer.endObject()
  }
}
