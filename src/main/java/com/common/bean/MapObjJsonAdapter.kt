/*
 * Converts MapObj to and from a JSON object with the string keys id, path and title, and sends
 * every value through one shared String adapter. fromJson records in a bitmask which keys it has
 * read. When all three keys were seen, it calls the normal constructor; otherwise it calls a
 * reflectively found defaults constructor, cached after first use, so the class fills the missing
 * fields itself. toJson always writes all three keys and rejects a null value.
 */
package com.common.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("NullableProblems", "DEPRECATION")
class MapObjJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MapObj>() {
  /**
   * selectName returns the index into this list (0 for id, 1 for path, 2 for title) and -1 for any
   * other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "path", "title")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  @Volatile
  private var constructorRef: Constructor<MapObj>? = null

  override fun fromJson(reader: JsonReader): MapObj {
    var id: String? = null
    var path: String? = null
    var title: String? = null
    // Starts with every bit set, and each known key clears its own bit (id bit 0, path bit 1,
    // title bit 2). If id and title are read but path is not, mask0 ends as 0xfffffffa, so bit 1
    // stays set and path takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for any of the three keys throws instead of being stored, and a key
          // repeated in the object overwrites the earlier value.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          path = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("path", "path", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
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
    // 0xfffffff8 means exactly the three low bits were cleared, so every key was present and the
    // !! operators below cannot fail.
    return if (mask0 == 0xfffffff8.toInt()) {
      // All parameters are present
      MapObj(
          id = id!!,
          path = path!!,
          title = title!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<MapObj> = this.constructorRef ?: MapObj::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // The four null and false arguments only fill parameter slots. Their mask bits (3 to 6) are
      // still set, so the constructor replaces them with defaults, and the last null is the marker
      // argument.
      localConstructor.newInstance(
          id,
          path,
          title,
          null, false, false, false,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: MapObj?) {
    requireNotNull(value) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
    // Keys are written in the fixed order id, path, title, the same names the reader accepts.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("path")
    stringAdapter.toJson(writer, value.path)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.endObject()
  }

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("MapObj").append(')')
  }
}
