/*
 * Reads and writes TopicBean as a JSON object keyed "id", "img", "remark" and "title", with one
 * Int adapter for id and one String adapter shared by the three text fields. fromJson clears one
 * bit of mask0 for each key it reads. If all four were seen it calls the constructor directly;
 * otherwise it reflectively calls the defaults constructor, which it looks up once and keeps in
 * constructorRef. toJson writes all four keys in a fixed order.
 */
package com.common.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TopicBeanJsonAdapter(moshi: Moshi) : JsonAdapter<TopicBean>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "img", "remark", "title")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "imgUrl")

  @Volatile
  private var constructorRef: Constructor<TopicBean>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"TopicBean"})"

  override fun fromJson(reader: JsonReader): TopicBean {
    // Zero is only a placeholder for the primitive: when "id" is absent, bit 0 stays set and the
    // defaults constructor ignores this value.
    var id: Int = 0
    var imgUrl: String? = null
    var description: String? = null
    var title: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // @Json(name = "id")
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // @Json(name = "img")
          imgUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imgUrl", "img",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // @Json(name = "remark")
          description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
              "remark", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // @Json(name = "title")
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All four low bits cleared gives 0xfffffff0. For {"id":5,"title":"x"} only bits 0 and 3 are
    // cleared, giving 0xfffffff6, so the defaults constructor fills imgUrl and description with
    // "".
    return if (mask0 == 0xfffffff0.toInt()) {
      // All parameters present, invoke the constructor
      TopicBean(id, imgUrl!!, description!!, title!!)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<TopicBean> = this.constructorRef ?:
          TopicBean::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // The mask and a null marker fill the two extra parameters of the signature looked up above,
      // after the four properties in declaration order.
      localConstructor.newInstance(id, imgUrl, description, title, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: TopicBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("img")
    stringAdapter.toJson(writer, value_.imgUrl)
    writer.name("remark")
    stringAdapter.toJson(writer, value_.description)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }
}
