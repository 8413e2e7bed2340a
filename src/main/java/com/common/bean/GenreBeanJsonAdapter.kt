/*
 * Converts GenreBean to and from JSON with Moshi. fromJson reads keys in any order and clears one
 * bit of a mask for each key it finds. If all twelve keys were present, it calls the constructor
 * directly. Otherwise it calls the default-arguments constructor by reflection, and the mask tells
 * that constructor which parameters to fill from the Kotlin defaults. toJson always writes all
 * twelve keys.
 */
package com.common.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "unused")
public class GenreBeanJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GenreBean>() {
  /**
   * The index of each name here is the value selectName returns, so it must line up with the
   * branches in fromJson and the mask bits: index i clears bit 1 shl i.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "sort", "year",
      "country_code", "type", "itemType", "groupIndex", "show_type", "open_type", "open_value", "color")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  @Volatile
  private var constructorRef: Constructor<GenreBean>? = null

  override fun fromJson(reader: JsonReader): GenreBean {
    // These starting values are placeholders; when a key is missing, its mask bit stays set and
    // the constructor replaces the placeholder with the default.
    var id: Int = 0

    var name: String? = null

    var sort: String? = null

    var year: String? = null

    var countryCode: String? = null

    var type: String? = null

    var itemType: Int = 0

    var groupIndex: Int = 0

    var showType: Int = 0

    var openType: Int = 0

    var openValue: String? = null

    var color: String? = null
    // All bits start set, meaning "use the default"; each key that is read clears its bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A key present with an explicit JSON null throws rather than falling back to the
          // default.
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          sort = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sort", "sort",
              reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          year = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("year", "year",
              reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          countryCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryCode",
              "country_code", reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
              reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          itemType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemType",
              "itemType", reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          groupIndex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupIndex",
              "groupIndex", reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          showType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showType",
              "show_type", reader)
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          openType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("openType",
              "open_type", reader)
          mask0 = mask0 and 0x200.inv()
        }
        10 -> {
          openValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("openValue",
              "open_value", reader)
          mask0 = mask0 and 0x400.inv()
        }
        11 -> {
          color = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("color", "color", reader)
          mask0 = mask0 and 0x800.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -4096 has its low twelve bits clear, which means every key was present. For example, JSON
    // with only id and name gives -1 and not 1 and not 2 = -4, so the reflective path runs and
    // sort through color take defaults.
    return if (mask0 == -4096) {
        GenreBean(
        id = id!!,
        name = name!!,
        sort = sort!!,
        year = year!!,
        countryCode = countryCode!!,
        type = type!!,
        itemType = itemType!!,
        groupIndex = groupIndex!!,
        showType = showType!!,
        openType = openType!!,
        openValue = openValue!!,
        color = color!!
      )
    } else {
      // The synthetic constructor takes the twelve values, the mask, and a marker parameter that
      // sets it apart from the primary constructor.
      val localConstructor: Constructor<GenreBean> = this.constructorRef ?:
          GenreBean::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Null is passed for the marker; the mask argument alone tells the constructor which
      // parameters to default.
      localConstructor.newInstance(
          id,
          name,
          sort,
          year,
          countryCode,
          type,
          itemType,
          groupIndex,
          showType,
          openType,
          openValue,
          color,
          mask0,
          null
          
      )
    }
  }

  /**
   * A null value throws; nullable values need the adapter wrapped with nullSafe(). Writing every
   * key means a round trip through fromJson takes the direct-constructor path.
   */
  override fun toJson(writer: JsonWriter, value_: GenreBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)

    writer.name("name")
    stringAdapter.toJson(writer, value_.name)

    writer.name("sort")
    stringAdapter.toJson(writer, value_.sort)

    writer.name("year")
    stringAdapter.toJson(writer, value_.year)

    writer.name("country_code")
    stringAdapter.toJson(writer, value_.countryCode)

    writer.name("type")
    stringAdapter.toJson(writer, value_.type)

    writer.name("itemType")
    intAdapter.toJson(writer, value_.itemType)

    writer.name("groupIndex")
    intAdapter.toJson(writer, value_.groupIndex)

    writer.name("show_type")
    intAdapter.toJson(writer, value_.showType)

    writer.name("open_type")
    intAdapter.toJson(writer, value_.openType)

    writer.name("open_value")
    stringAdapter.toJson(writer, value_.openValue)

    writer.name("color")
    stringAdapter.toJson(writer, value_.color)

    writer.endObject()
  }

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("GenreBean").append(')') }
}
