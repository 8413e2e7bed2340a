/*
 * Converts HomeBean to and from JSON with Moshi, delegating the genre to the GenreBean adapter and
 * the list to a List<MovieBean> adapter. fromJson tracks the keys it reads in a two-bit mask. When
 * both are present it uses the primary constructor; otherwise it uses the cached default-arguments
 * constructor so missing keys take their Kotlin defaults.
 */
package com.common.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "unused")
public class HomeBeanJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<HomeBean>() {
  private val options: JsonReader.Options = JsonReader.Options.of("genre", "list")

  private val genreAdapter: JsonAdapter<GenreBean> = moshi.adapter(GenreBean::class.java,
      emptySet(), "genre")

  /**
   * Built from the parameterized type List<MovieBean> so Moshi resolves the element adapter and
   * does not treat the value as a raw list.
   */
  private val listOfMovieBeanAdapter: JsonAdapter<List<MovieBean>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MovieBean::class.java),
      emptySet(), "list")

  @Volatile
  private var constructorRef: Constructor<HomeBean>? = null

  override fun fromJson(reader: JsonReader): HomeBean {
    var genre: GenreBean? = null

    var list: List<MovieBean>? = null
    // Bit 0 tracks genre and bit 1 tracks list; a set bit means the key was not read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          genre = genreAdapter.fromJson(reader) ?: throw Util.unexpectedNull("genre", "genre", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          list = listOfMovieBeanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("list", "list", reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -4 means both bits are clear. For example, JSON with only "list" leaves mask0 at -3, with
    // bit 0 still set, so genre becomes the default GenreBean().
    return if (mask0 == -4) {
        HomeBean(
        genre = genre!!,
        list = list!!
      )
    } else {
      // The synthetic constructor takes genre, list, the mask, and a marker; the lookup result is
      // stored in constructorRef for later calls.
      val localConstructor: Constructor<HomeBean> = this.constructorRef ?:
          HomeBean::class.java.getDeclaredConstructor(GenreBean::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          genre,
          list,
          mask0,
          null
      )
    }
  }

  /**
   * A null value throws unless the adapter is wrapped with nullSafe(); both keys are always
   * written.
   */
  override fun toJson(writer: JsonWriter, value_: HomeBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("genre")
    genreAdapter.toJson(writer, value_.genre)

    writer.name("list")
    listOfMovieBeanAdapter.toJson(writer, value_.list)

    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("HomeBean").append(')') }
}
