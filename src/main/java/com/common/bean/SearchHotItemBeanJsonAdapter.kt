/*
 * Converts a JSON object with id and title to and from a SearchHotItemBean. fromJson tracks in a
 * bitmask which keys appeared. When both are present it calls the primary constructor. Otherwise
 * Kotlin's default-argument constructor, looked up by reflection once and cached, fills in the
 * missing values. A JSON null for either key throws instead of defaulting.
 */
package com.common.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SearchHotItemBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SearchHotItemBean>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title")

  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")

  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "title")

  @Volatile
  private var cachedConstructor: Constructor<SearchHotItemBean>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("SearchHotItemBean").append(')') }

  override fun fromJson(reader: JsonReader): SearchHotItemBean {
    var mask0 = -1
    // Starts at 0 rather than null because the reflective call passes it into a primitive int slot
    // even when the key is absent. The set bit in mask0 makes the constructor ignore this value.
    var id: Int? = 0
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown keys are skipped along with their values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"title":"x"} clears only bit 1 and gives 0xfffffffd, so the reflective path runs
    // and id takes its default of 0.
    return if (mask0 == 0xfffffffc.toInt()) {
      SearchHotItemBean(
          id = id!!,
          title = title as String
      )
    } else {
      val localConstructor = this.cachedConstructor
      val constructorToUse =
          localConstructor ?: SearchHotItemBean::class.java.getDeclaredConstructor(
          Int::class.javaPrimitiveType,
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { cachedConstructor = it }
      constructorToUse.newInstance(
          id,
          title,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: SearchHotItemBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }
}
