/*
 * Converts InitConfigBean to and from JSON for Moshi. fromJson matches each of the four keys,
 * rejects JSON null for s, b and count but accepts it for label, and tracks present keys in a bit
 * mask. With every key present it calls the primary constructor; otherwise it uses a reflected
 * Kotlin defaults constructor, cached after first use. toJson writes all four keys.
 */
package com.common.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [InitConfigBean].
 */
public class InitConfigBeanJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<InitConfigBean>() {
    /**
     * Positions 0 to 3 match the when branches; selectName returns -1 for any other key, and both
     * that name and its value are skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("s", "b", "label", "count")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "s",
    )

    /**
     * Shared by b and count.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "b",
    )

    /**
     * Used only for label, so a JSON null there reads and writes as null instead of throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "label",
    )

    @Volatile
    private var constructorRef: Constructor<InitConfigBean>? = null

    override fun fromJson(reader: JsonReader): InitConfigBean {
        // Bits 1, 2, 4 and 8 stand for s, b, label and count, and each clears when its key
        // appears; "label": null therefore still counts as present and stores null.
        var mask0 = -1
        var s: String? = null
        var b: Int? = 0
        var label: String? = null
        var count: Int? = 0
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    s = stringAdapter.fromJson(reader)
                    if (s == null) {
                        throw Util.unexpectedNull(
                            "s",
                            "s",
                            reader,
                        )
                    }
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    b = intAdapter.fromJson(reader)
                    if (b == null) {
                        throw Util.unexpectedNull(
                            "b",
                            "b",
                            reader,
                        )
                    }
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    label = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    count = intAdapter.fromJson(reader)
                    if (count == null) {
                        throw Util.unexpectedNull(
                            "count",
                            "count",
                            reader,
                        )
                    }
                    mask0 = mask0 and 0x00000008.inv()
                }
            }
        }
        reader.endObject()
        // Both fields present: call the primary constructor directly.
        return if (mask0 == -16) {
            // Clearing the low four bits of -1 gives -16, which is reached only when all four keys
            // appeared.
            InitConfigBean(
                s = s!!,
                b = b!!,
                label = label,
                count = count!!,
            )
        } else {
            // Example: {"s":"x","count":3} gives mask0 = -10, so bits 2 and 4 make the constructor
            // use 0 for b and null for label; the mask fills the extra Int slot after the four
            // parameter types.
            @Suppress("DEPRECATION")
            val localConstructor: Constructor<InitConfigBean> = this.constructorRef ?: InitConfigBean::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
            localConstructor.newInstance(
                s,
                b,
                label,
                count,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: InitConfigBean?) {
        // A null bean throws; otherwise all four keys are written in declaration order, with a
        // null label handed to the nullable adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("s")
        stringAdapter.toJson(writer, value.s)
        writer.name("b")
        intAdapter.toJson(writer, value.b)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value.label)
        writer.name("count")
        intAdapter.toJson(writer, value.count)
        writer.endObject()
    }

    /**
     * 39 is only the builder's initial capacity.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("InitConfigBean").append(')')
    }
}
