/*
 * Holds one shared Moshi whose NullFilterAdapterFactory is consulted before the built-in adapters,
 * and hands out adapters built from it for single classes or for List<T>.
 */
package com.norvonor.util.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

object MoshiProvider {

    /** This object under the singleton names its callers use. */
    @get:JvmName("instance") val instance get() = this
    fun getInstance() = this

    val moshi: Moshi = Moshi.Builder()
        .add(NullFilterAdapterFactory())
        .build()

    fun <T> listAdapter(c: Class<T>): JsonAdapter<List<T>> {
        // For example, listAdapter(Item::class.java) yields an adapter for List<Item>.
        val type = Types.newParameterizedType(List::class.java, c)
        return moshi.adapter(type)
    }

    fun <T> adapter(c: Class<T>): JsonAdapter<T> {
        return moshi.adapter(c)
    }

}
