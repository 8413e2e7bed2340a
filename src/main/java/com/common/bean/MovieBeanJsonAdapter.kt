/*
 * Converts between JSON objects and MovieBean through Moshi, mapping five properties to different
 * JSON keys (img_path, video_year, imdb, value, subTitle). fromJson matches each key by its
 * position in the options table and converts the value with one of four delegate adapters. For
 * each constructor parameter it fills, it clears one bit in a mask. When all sixteen keys arrived
 * it calls the primary constructor; otherwise it hands the values and the mask to the Kotlin
 * defaults constructor, looked up once by reflection and kept in constructorRef. toJson writes the
 * same sixteen keys back in table order.
 */
package com.common.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MovieBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MovieBean>() {
    /**
     * Order here is binding: selectName returns the index of the matched key, and each when branch
     * in fromJson is keyed by that index, so inserting or moving a name shifts every branch after
     * it; for example "imdb" is index 12 and fills score.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "casts",
        "genres", "country", "description", "duration", "img_path", "type", "tag", "video_path",
        "video_year", "imdb", "isNew", "value", "subTitle")

    /**
     * Shared by id, isNew and bannerMovieId, all read as primitive int.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(),
        "id")

    /**
     * Used for all eleven String properties, from title through videoDate.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
        "title")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter<Float>(Float::class.javaPrimitiveType,
        emptySet(), "score")

    /**
     * Handles the "subTitle" array, which Moshi resolves from the parameterized type
     * List<VideoBean>.
     */
    private val subtitleListAdapter: JsonAdapter<List<VideoBean>> =
        moshi.adapter<List<VideoBean>>(Types.newParameterizedType(List::class.java,
            VideoBean::class.java), emptySet(), "subtitleList")

    @Volatile
    private var constructorRef: Constructor<MovieBean>? = null

    /**
     * A missing key leaves that parameter to its default, but a key present with JSON null throws
     * through Util.unexpectedNull, naming both the property and the JSON key. A repeated key
     * overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): MovieBean {
        // Placeholders: a local reaches MovieBean only if its key was read, as decided by the mask
        // after the loop.
        var id = 0
        var title: String? = null
        var casts: String? = null
        var genres: String? = null
        var country: String? = null
        var description: String? = null
        var duration: String? = null
        var coverUrl: String? = null
        var type: String? = null
        var tag: String? = null
        var videoPath: String? = null
        var videoDate: String? = null
        var score = 0f
        var isNew = 0
        var bannerMovieId = 0
        var subtitleList: List<VideoBean>? = null
        // Each cleared bit marks a constructor parameter that was read from the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id",
                                reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    title = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title",
                                reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    casts = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("casts", "casts",
                                reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    genres = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("genres", "genres",
                                reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    country = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("country", "country",
                                reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    description = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("description",
                                "description", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    duration = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("duration", "duration",
                                reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    coverUrl = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("coverUrl",
                                "img_path", reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    type = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type",
                                reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    tag = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("tag", "tag",
                                reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    videoPath = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("videoPath",
                                "video_path", reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    videoDate = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("videoDate",
                                "video_year", reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    score = floatAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("score", "imdb",
                                reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    isNew = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isNew", "isNew",
                                reader)
                    // The jump from bit 12 to bit 15 is deliberate. Constructor parameters 13 and
                    // 14 are Long slots that no JSON key feeds, so isNew, bannerMovieId and
                    // subtitleList are parameters 15, 16 and 17, and their bits must match those
                    // positions.
                    mask0 = mask0 and 0x8000.inv()
                }
                14 -> {
                    bannerMovieId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("bannerMovieId",
                                "value", reader)
                    mask0 = mask0 and 0x10000.inv()
                }
                15 -> {
                    subtitleList = subtitleListAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("subtitleList",
                                "subTitle", reader)
                    mask0 = mask0 and 0x20000.inv()
                }
            }
        }
        reader.endObject()
        // All JSON properties were present; the remaining parameters keep their defaults
        if (mask0 == -237568) {
            // The !! operators cannot fail here, because the mask test proves that every String
            // and the list were assigned non-null values.
            return MovieBean(
                id = id,
                title = title!!,
                casts = casts!!,
                genres = genres!!,
                country = country!!,
                description = description!!,
                duration = duration!!,
                coverUrl = coverUrl!!,
                type = type!!,
                tag = tag!!,
                videoPath = videoPath!!,
                videoDate = videoDate!!,
                score = score,
                isNew = isNew,
                bannerMovieId = bannerMovieId,
                subtitleList = subtitleList!!
            )
        } else {
            // Some properties were missing; the synthetic defaults constructor fills them in
            val localConstructor: Constructor<MovieBean> = this.constructorRef
                ?: MovieBean::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Float::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    List::class.java,
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The reflected parameter types must match MovieBean's 24 constructor parameters
            // exactly, followed by the mask and the marker; otherwise getDeclaredConstructor
            // throws. For each bit still set, Kotlin ignores the passed argument and evaluates
            // that parameter's default, so the null Strings and the 0L and 0 slots are replaced.
            // For example, JSON lacking only "tag" leaves bit 9 (0x200) set, giving mask0 =
            // -237568 + 512 = -237056, so tag takes its default.
            return localConstructor.newInstance(
                id,
                title,
                casts,
                genres,
                country,
                description,
                duration,
                coverUrl,
                type,
                tag,
                videoPath,
                videoDate,
                score,
                0L,
                0L,
                isNew,
                bannerMovieId,
                subtitleList,
                0L,
                0L,
                0L,
                0,
                0,
                0,
                mask0,
                null
            )
        }
    }

    /**
     * Writes every key, even for values that came from defaults, so a bean read with missing keys
     * is written back with those keys present.
     */
    override fun toJson(
        writer: JsonWriter,
        value: MovieBean?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("casts")
        stringAdapter.toJson(writer, value.casts)
        writer.name("genres")
        stringAdapter.toJson(writer, value.genres)
        writer.name("country")
        stringAdapter.toJson(writer, value.country)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("duration")
        stringAdapter.toJson(writer, value.duration)
        writer.name("img_path")
        stringAdapter.toJson(writer, value.coverUrl)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("tag")
        stringAdapter.toJson(writer, value.tag)
        writer.name("video_path")
        stringAdapter.toJson(writer, value.videoPath)
        writer.name("video_year")
        stringAdapter.toJson(writer, value.videoDate)
        writer.name("imdb")
        floatAdapter.toJson(writer, value.score)
        writer.name("isNew")
        intAdapter.toJson(writer, value.isNew)
        writer.name("value")
        intAdapter.toJson(writer, value.bannerMovieId)
        writer.name("subTitle")
        subtitleListAdapter.toJson(writer, value.subtitleList)
        writer.endObject()
    }

    /**
     * Fixed label naming the adapter and its target type.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(MovieBean)"
    }
}
