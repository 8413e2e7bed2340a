/*
 * Converts DialogBean to and from a JSON object with seven keys, matching key names through a
 * prebuilt Options table. fromJson reads whichever keys appear and records each one seen by
 * clearing a bit in mask0. When all seven keys were present it calls the primary constructor.
 * Otherwise it calls the Kotlin defaults constructor, looked up by reflection once and cached, so
 * that absent keys take the class's declared defaults. toJson writes every field in a fixed order
 * and rejects a null value.
 */
package com.common.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/** Moshi adapter for [DialogBean]. */
class DialogBeanJsonAdapter(moshi: Moshi) : JsonAdapter<DialogBean>() {
    /**
     * The key order here fixes the index selectName returns, from 0 for "id" to 6 for "state". The
     * when branches in fromJson depend on those indexes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "title",
        "content",
        "img",
        "open_type",
        "open_value",
        "state",
    )
    /**
     * One Int adapter and one String adapter are resolved once here and shared by every field of
     * that type.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet<Annotation>(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "title")

    @Volatile
    private var constructorRef: Constructor<DialogBean>? = null

    override fun fromJson(reader: JsonReader): DialogBean {
        // These starting values are placeholders. For a key absent from the JSON, the defaults
        // constructor ignores the passed value because its mask bit is still set.
        var id: Int? = 0
        var title: String? = null
        var content: String? = null
        var openType: Int? = 0
        var openValue: String? = null
        var state: Int? = 0
        var imgUrl: String? = null
        // mask0 starts with every bit set. Bit n (1 shl n) stands for the constructor parameter at
        // index n and is cleared once that key has been read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys have both name and value skipped, so extra fields in the
                    // payload do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a key is rejected with the exception from
                    // Util.unexpectedNull, rather than falling back to the default.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id", "id",
                        reader,
                    )
                    // Clearing bit 0 marks id as supplied. For example, mask0 of -1 (all ones)
                    // becomes -2.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "title", "title",
                        reader,
                    )
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "content", "content",
                        reader,
                    )
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    // The Kotlin property name imgUrl and the JSON key img are both passed, so the
                    // error message reports both.
                    imgUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "imgUrl", "img",
                        reader,
                    )
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    openType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "openType", "open_type",
                        reader,
                    )
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    openValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "openValue", "open_value",
                        reader,
                    )
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    state = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "state", "state",
                        reader,
                    )
                    mask0 = mask0 and 0x40.inv()
                }
                else -> {
                }
            }
        }
        reader.endObject()
        // -128 is -1 with the low seven bits cleared, meaning all seven keys were read. If only
        // "state" were missing, mask0 would be -128 or 0x40 = -64, and the reflective path would
        // be taken.
        if (mask0 == -128) {
            // All parameters with defaults are set, invoke the constructor directly
            return DialogBean(
                id!!,
                title!!,
                content!!,
                imgUrl!!,
                openType!!,
                openValue!!,
                state!!,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor = constructorRef ?: DialogBean::class.java.getDeclaredConstructor(
                Integer.TYPE, String::class.java, String::class.java, String::class.java, Integer.TYPE, String::class.java, Integer.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
            // The defaults constructor takes the seven values, then mask0, whose set bits select
            // the parameters that get their declared defaults, then a null marker. The types
            // listed in getDeclaredConstructor must match this argument list.
            return localConstructor.newInstance(
                id,
                title,
                content,
                imgUrl,
                openType,
                openValue,
                state, mask0, null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: DialogBean?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written even when it holds its default, so the output always carries all
        // seven keys in constructor order.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("content")
        stringAdapter.toJson(writer, value.content)
        writer.name("img")
        stringAdapter.toJson(writer, value.imgUrl)
        writer.name("open_type")
        intAdapter.toJson(writer, value.openType)
        writer.name("open_value")
        stringAdapter.toJson(writer, value.openValue)
        writer.name("state")
        intAdapter.toJson(writer, value.state)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DialogBean)"
}
