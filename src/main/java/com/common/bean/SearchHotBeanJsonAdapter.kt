/*
 * Converts a JSON object with movieTop, tvTop, animaTop and keyTop to and from a SearchHotBean,
 * reading every array through one shared list adapter. fromJson records in a bitmask which keys
 * appeared. It builds the bean directly when all four keys are present. Otherwise it uses Kotlin's
 * default-argument constructor, which it finds by reflection and caches. toJson always writes all
 * four keys.
 */
package com.common.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SearchHotBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SearchHotBean>() {
  /**
   * Positions here are the indices selectName returns, so they must stay in step with the when
   * branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("movieTop", "tvTop", "animaTop",
      "keyTop")

  private val itemListAdapter: JsonAdapter<List<SearchHotItemBean>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SearchHotItemBean::class.java),
      emptySet(), "movie")

  @Volatile
  private var cachedConstructor: Constructor<SearchHotBean>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("SearchHotBean").append(')') }

  override fun fromJson(reader: JsonReader): SearchHotBean {
    // Starts with all bits set, and each key that is read clears its own bit (movieTop is bit 0,
    // keyTop is bit 3). A bit left set tells the constructor to use that parameter's default.
    var mask0 = -1
    var movie: List<SearchHotItemBean>? = null
    var tv: List<SearchHotItemBean>? = null
    var anima: List<SearchHotItemBean>? = null
    var search: List<SearchHotItemBean>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for any of the four keys throws instead of falling back to the default.
          movie = itemListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("movie",
              "movieTop", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          tv = itemListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tv", "tvTop", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          anima = itemListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("anima",
              "animaTop", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          search = itemListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("search",
              "keyTop", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // selectName gives -1 for keys not in options, and both the name and the value are
          // skipped.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This is true only when the low four bits are all cleared. Example: a body with only movieTop
    // and tvTop leaves 0xfffffffc, so the reflective path runs and anima and search get their
    // defaults.
    return if (mask0 == 0xfffffff0.toInt()) {
      SearchHotBean(
        movie = movie as MutableList<SearchHotItemBean>,
        tv = tv as MutableList<SearchHotItemBean>,
        anima = anima as MutableList<SearchHotItemBean>,
        search = search as MutableList<SearchHotItemBean>
      )
    } else {
      // Concurrent first calls may each look the constructor up, and whichever one is stored is
      // reused afterwards.
      val localConstructor = this.cachedConstructor
      val constructorToUse =
          localConstructor ?: SearchHotBean::class.java.getDeclaredConstructor(
          List::class.java,
          List::class.java,
          List::class.java,
          List::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { cachedConstructor = it }
      constructorToUse.newInstance(
          movie,
          tv,
          anima,
          search,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: SearchHotBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("movieTop")
    itemListAdapter.toJson(writer, value_.movie)
    writer.name("tvTop")
    itemListAdapter.toJson(writer, value_.tv)
    writer.name("animaTop")
    itemListAdapter.toJson(writer, value_.anima)
    writer.name("keyTop")
    itemListAdapter.toJson(writer, value_.search)
    writer.endObject()
  }
}
