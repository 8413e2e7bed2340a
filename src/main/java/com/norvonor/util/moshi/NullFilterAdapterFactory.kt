/*
 * Wraps the adapter Moshi would otherwise pick for every type, since create never returns null. On
 * reading, the JSON is first loaded as a plain value tree and null entries are removed before the
 * delegate converts it, while writing goes straight to the delegate.
 */
package com.norvonor.util.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

class NullFilterAdapterFactory : JsonAdapter.Factory {

    override fun create(
        type: Type,
        annotations: MutableSet<out Annotation>,
        moshi: Moshi
    ): JsonAdapter<*> {
        // If no later adapter can be built, the delegate is null, so fromJson returns null and
        // toJson writes nothing.
        val nextAdapter = try {
            moshi.nextAdapter<Any?>(this, type, annotations)
        } catch (e: Exception) {
            null
        }
        return NullFilteringAdapter(nextAdapter)
    }

    class NullFilteringAdapter(
        private val delegate: JsonAdapter<Any?>?
    ) : JsonAdapter<Any?>() {

        override fun fromJson(reader: JsonReader): Any? = delegate?.let { adapter ->
            runCatching {
                // Only one level is cleaned: [{"a":1,"b":null},null] becomes [{"a":1}], but nulls
                // nested deeper stay, and scalars pass through unchanged. Any failure here yields
                // null rather than an exception.
                reader.readJsonValue().let { dto ->
                    // Drop null list elements and null map values before handing over to the delegate
                    val filtered = when (dto) {
                        is List<*> -> dto.filterNotNull().map { dtoList ->
                            when (dtoList) {
                                is Map<*, *> -> dtoList.filterValues { value -> value != null }
                                else -> dtoList
                            }
                        }
                        is Map<*, *> -> dto.filterValues { value -> value != null }
                        else -> null
                    }
                    adapter.fromJsonValue(filtered ?: dto)
                }
            }.getOrNull()
        }

        override fun toJson(writer: JsonWriter, value: Any?) {
            delegate?.toJson(writer, value)
        }
    }
}
