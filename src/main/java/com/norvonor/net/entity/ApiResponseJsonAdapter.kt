/*
 * Reads and writes the ApiResponse JSON envelope for Moshi, which finds this class by name through
 * @JsonClass and passes the type argument of ApiResponse<T> for data. fromJson records which of
 * data, code and msg appeared in a bitmask. With all three it calls the constructor directly, and
 * otherwise it calls the defaults constructor through reflection, cached after its first use.
 * toJson writes the same three fields.
 */
package com.norvonor.net.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.Type

class ApiResponseJsonAdapter<T>(
    moshi: Moshi, types: Array<Type>
) : JsonAdapter<ApiResponse<T>>() {
    init {
        // Exactly one type argument is accepted, the T of ApiResponse<T>.
        if (types.size != 1) {
            throw IllegalArgumentException("TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}")
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("data", "code", "msg")
    private val dataAdapter: JsonAdapter<T?> = moshi.adapter(types[0], emptySet(), "data")
    private val codeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "code")
    private val msgAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "msg")

    @Volatile
    private var cachedConstructor: Constructor<ApiResponse<T>>? = null


    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ApiResponse<T>? {
        reader.beginObject()
        var data: T? = null
        var errorCode: Int? = 0
        var errorMsg: String? = null
        // All bits start set. If data, code and msg are all read, bits 0 to 2 are cleared from -1,
        // which leaves -8.
        var mask0 = -1
        // 每读到一个字段就清除对应的掩码位
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // 跳过未知字段
                    reader.skipName()
                    // selectName leaves an unmatched name unread, so both the name and its value
                    // must be skipped.
                    reader.skipValue()
                }
                0 -> {
                    data = dataAdapter.fromJson(reader);
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    errorCode = codeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "code", "code", reader
                    )
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    errorMsg = msgAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
            }
        }
        reader.endObject()
        // Example: if only data and code appear, the mask is -4, so bits 2 and 3 tell the
        // constructor to use the defaults for msg and error, both null.
        if (mask0 == -8) {
            @Suppress("UNCHECKED_CAST")
            return ApiResponse(data, errorCode!!, errorMsg)
        } else {
            // 有字段缺失时通过带默认值掩码的构造器创建
            @Suppress("UNCHECKED_CAST")
            return (cachedConstructor ?: (ApiResponse::class.java.getDeclaredConstructor(
                Any::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                Throwable::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ) as Constructor<ApiResponse<T>>).also {
                // Two threads may both look up the constructor and get the same result, and the
                // volatile field makes the stored one visible to other threads.
                cachedConstructor = it
            }).newInstance(data, errorCode, errorMsg, null, mask0, null)
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: ApiResponse<T>?) {
        // A null value throws here; wrapping the adapter with nullSafe handles null instead.
        val value_ = value
            ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // error is never written, so it is lost on a write-then-read round trip.
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.name("code")
        codeAdapter.toJson(writer, value_.code)
        writer.name("msg")
        msgAdapter.toJson(writer, value_.msg)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + ("ApiResponse" ?: "JsonAdapter") + ")"
    }
}
