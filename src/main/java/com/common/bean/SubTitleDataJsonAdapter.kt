/*
 * Converts SubTitleData to and from a JSON object with keys "lan" and "url", using one Moshi
 * String adapter for both. fromJson records each key it reads by clearing a bit in mask0. It then
 * calls the plain constructor when both keys were seen, or else the reflective defaults
 * constructor, which it caches in constructorRef. toJson always writes both keys.
 */
package com.common.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SubTitleDataJsonAdapter(moshi: Moshi) : JsonAdapter<SubTitleData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("lan", "url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "lan")

  @Volatile
  private var constructorRef: Constructor<SubTitleData>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"SubTitleData"})"

  override fun fromJson(reader: JsonReader): SubTitleData {
    var lan: String? = null
    var subTitleUrl: String? = null
    // All bits start set. Reading "lan" clears bit 0 and reading "url" clears bit 1, so a repeated
    // key clears the same bit again and its last value wins.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          lan = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lan", "lan",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          subTitleUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subTitleUrl",
              "url", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both low bits are cleared. With only "lan" read, the mask is 0xfffffffe, so
    // the reflective branch runs and the still-set bit 1 tells the defaults constructor to use its
    // own default for the null subTitleUrl.
    return if (mask0 == 0xfffffffc.toInt()) {
      // All parameters present, invoke the constructor
      SubTitleData(lan!!, subTitleUrl!!)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<SubTitleData> = this.constructorRef ?:
          SubTitleData::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      localConstructor.newInstance(lan, subTitleUrl, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: SubTitleData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lan")
    stringAdapter.toJson(writer, value_.lan)
    writer.name("url")
    stringAdapter.toJson(writer, value_.subTitleUrl)
    writer.endObject()
  }
}
