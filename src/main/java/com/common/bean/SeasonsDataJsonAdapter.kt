/*
 * Converts a JSON object with id, list, name and num to and from SeasonsData, using one int
 * adapter for both id and num. fromJson clears one mask bit for each key it sees. With all four
 * keys present it calls the primary constructor. Otherwise it uses Kotlin's default-argument
 * constructor, found by reflection and cached. toJson always writes all four keys.
 */
package com.common.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SeasonsDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SeasonsData>() {
  /**
   * selectName returns indices in this order: 0 id, 1 list, 2 name, 3 num.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "list", "name", "num")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")

  private val listAdapter: JsonAdapter<List<EpisodesData>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, EpisodesData::class.java),
      emptySet(), "list")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  @Volatile
  private var cachedConstructor: Constructor<SeasonsData>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("SeasonsData").append(')') }

  override fun fromJson(reader: JsonReader): SeasonsData {
    var mask0 = -1
    // id and num start at 0 so the reflective call can unbox them into primitive int slots even
    // when their keys are missing.
    var id: Int? = 0
    var list: List<EpisodesData>? = null
    var name: String? = null
    var num: Int? = 0
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for any key throws instead of taking the default.
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          list = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("list", "list", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          num = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("num", "num", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: a body without num leaves bit 3 set and mask0 at 0xfffffff8, so num defaults to 0
    // and the other three come from the JSON.
    return if (mask0 == 0xfffffff0.toInt()) {
      SeasonsData(
          id = id!!,
          list = list as List<EpisodesData>,
          name = name as String,
          num = num!!
      )
    } else {
      // This lookup is needed only when a key was missing. Concurrent first calls may each look it
      // up, and the stored constructor is reused afterwards.
      val localConstructor = this.cachedConstructor
      val constructorToUse = localConstructor ?: SeasonsData::class.java.getDeclaredConstructor(
          Int::class.javaPrimitiveType,
          List::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { cachedConstructor = it }
      constructorToUse.newInstance(
          id,
          list,
          name,
          num,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: SeasonsData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("list")
    listAdapter.toJson(writer, value_.list)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("num")
    intAdapter.toJson(writer, value_.num)
    writer.endObject()
  }
}
