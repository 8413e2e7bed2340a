/*
 * Converts EpisodesData to and from a JSON object, mapping the key "subTitle" to subTitleList.
 * fromJson clears one mask0 bit per key it reads. If all four keys were seen, it builds the object
 * with the primary constructor. Otherwise it uses a reflectively found and cached defaults
 * constructor that fills absent fields with their declared defaults. toJson always writes all four
 * keys and rejects a null value.
 */
package com.common.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/** Moshi adapter for [EpisodesData]. */
class EpisodesDataJsonAdapter(moshi: Moshi) : JsonAdapter<EpisodesData>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "num",
        "subTitle",
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet<Annotation>(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "name")
    /**
     * Built for the parameterized type List<SubTitleData>, so Moshi parses each array element with
     * whatever adapter it resolves for SubTitleData.
     */
    private val subTitleListAdapter: JsonAdapter<List<SubTitleData>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, SubTitleData::class.java),
        emptySet<Annotation>(),
        "subTitleList",
    )
    @Volatile
    private var constructorRef: Constructor<EpisodesData>? = null

    override fun fromJson(reader: JsonReader): EpisodesData {
        var id: Int? = 0
        var name: String? = null
        var num: Int? = 0
        var subTitleList: List<SubTitleData>? = null
        // The bits are 1 for id, 2 for name, 4 for num and 8 for subTitleList, each cleared when
        // its key is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id", "id",
                        reader,
                    )
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "name", "name",
                        reader,
                    )
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    num = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "num", "num",
                        reader,
                    )
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    // A JSON null list is rejected, while an empty array [] is accepted and yields
                    // an empty list.
                    subTitleList = subTitleListAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "subTitleList", "subTitle",
                        reader,
                    )
                    mask0 = mask0 and 8.inv()
                }
                else -> {
                }
            }
        }
        reader.endObject()
        // -16 means the low four bits are all cleared. A payload without "subTitle" leaves bit 8
        // set, giving mask0 = -8, so the defaults constructor supplies listOf() for the list.
        if (mask0 == -16) {
            // All parameters with defaults are set, invoke the constructor directly
            return EpisodesData(
                id!!,
                name!!,
                num!!,
                subTitleList!!,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor = constructorRef ?: EpisodesData::class.java.getDeclaredConstructor(
                Integer.TYPE, String::class.java, Integer.TYPE, List::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
            // Arguments follow the defaults constructor's signature: the four values, then the
            // mask, then a null marker. Values whose bits remain set are replaced by defaults.
            return localConstructor.newInstance(
                id,
                name,
                num,
                subTitleList, mask0, null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: EpisodesData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("num")
        intAdapter.toJson(writer, value.num)
        writer.name("subTitle")
        // The list is always written as a JSON array, even when it is empty.
        subTitleListAdapter.toJson(writer, value.subTitleList)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(EpisodesData)"
}
