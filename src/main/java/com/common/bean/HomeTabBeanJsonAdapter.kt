/*
 * Converts HomeTabBean to and from JSON for Moshi. fromJson walks the object's keys and records in
 * a bit mask which of the three fields appeared. It builds the bean through the primary
 * constructor when all appeared, or else through the Kotlin defaults constructor, which is found
 * by reflection once and cached. toJson writes all three keys every time.
 */
package com.common.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [HomeTabBean].
 */
public class HomeTabBeanJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HomeTabBean>() {
    /**
     * selectName gives 0, 1 or 2 for these keys in this order, matching the when branches, and -1
     * for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "genre_id", "title")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "id",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "title",
    )

    /**
     * Set on the first object with a missing key and reused afterwards; two threads may both look
     * it up, and both get the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<HomeTabBean>? = null

    override fun fromJson(reader: JsonReader): HomeTabBean {
        // All bits start set, and each key read clears its own bit (1 id, 2 genreId, 4 title); the
        // bits left set tell the defaults constructor which parameters take their declared
        // defaults.
        var mask0 = -1
        var id: Int? = 0
        var genreId: Int? = 0
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = intAdapter.fromJson(reader)
                    // A JSON null for id throws here instead of falling back to 0; only a missing
                    // key gets the default.
                    if (id == null) {
                        throw Util.unexpectedNull(
                            "id",
                            "id",
                            reader,
                        )
                    }
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    genreId = intAdapter.fromJson(reader)
                    if (genreId == null) {
                        throw Util.unexpectedNull(
                            "genreId",
                            "genre_id",
                            reader,
                        )
                    }
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull(
                            "title",
                            "title",
                            reader,
                        )
                    }
                    mask0 = mask0 and 0x00000004.inv()
                }
            }
        }
        reader.endObject()
        // All three fields present: call the primary constructor directly.
        return if (mask0 == -8) {
            HomeTabBean(
                id = id!!,
                genreId = genreId!!,
                title = title!!,
            )
        } else {
            // Example: with only "id" present, mask0 is -2, so bits 2 and 4 make the constructor
            // use 0 for genreId and "" for title, ignoring the null held in title.
            @Suppress("DEPRECATION")
            val localConstructor: Constructor<HomeTabBean> = this.constructorRef ?: HomeTabBean::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
            // The last null fills the marker parameter of the defaults constructor.
            localConstructor.newInstance(
                id,
                genreId,
                title,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: HomeTabBean?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("genre_id")
        intAdapter.toJson(writer, value.genreId)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.endObject()
    }

    /**
     * 35 is only the builder's initial capacity.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("HomeTabBean").append(')')
    }
}
