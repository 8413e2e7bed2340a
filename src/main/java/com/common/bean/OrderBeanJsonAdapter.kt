/*
 * Converts between JSON objects and OrderBean through Moshi, mapping the "orderNo" key to orderId.
 * fromJson records in a one-bit mask whether the key was read. It uses the primary constructor
 * when the key was read, and the reflected Kotlin defaults constructor, cached in constructorRef,
 * when it was not. toJson always writes the key.
 */
package com.common.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrderBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderBean>() {
    private val options: JsonReader.Options = JsonReader.Options.of("orderNo")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
        "orderId")

    @Volatile
    private var constructorRef: Constructor<OrderBean>? = null

    override fun fromJson(reader: JsonReader): OrderBean {
        var orderId: String? = null
        // A cleared bit marks that "orderNo" was read from the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    orderId = stringAdapter.fromJson(reader)
                        ?:
                        throw Util.unexpectedNull("orderId",
                                "orderNo", reader)
                    mask0 = mask0 and 0x1.inv()
                }
            }
        }
        reader.endObject()
        // -1 with bit 0 cleared is -2, which means "orderNo" was read and orderId is non-null, so
        // the !! cannot fail.
        if (mask0 == -2) {
            return OrderBean(orderId!!)
        } else {
            // The property was missing; the synthetic defaults constructor fills it in
            val localConstructor: Constructor<OrderBean> = this.constructorRef
                ?: OrderBean::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Mask -1 still has bit 0 set, so the constructor ignores the null orderId and applies
            // the default empty string; the trailing null fills the marker parameter.
            return localConstructor.newInstance(orderId, mask0, null)
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: OrderBean?
    ) {
        // A null OrderBean is rejected rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("orderNo")
        stringAdapter.toJson(writer, value.orderId)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(OrderBean)"
    }
}
