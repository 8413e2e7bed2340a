/*
 * Converts UserBean to and from JSON with Moshi, using one delegate adapter per value type.
 * fromJson clears one bit of a mask for each key it reads. If all six keys appeared, it calls the
 * constructor directly; otherwise it calls Kotlin's defaults constructor by reflection, so missing
 * keys keep their declared defaults. That constructor is looked up once and cached in
 * constructorRef. toJson always writes all six keys.
 */
package com.common.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserBean>() {
  /**
   * The order here sets the indices selectName returns, and the when branches and mask bits below
   * depend on those indices.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "token", "username", "email",
      "login_type", "vip_end_time")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "userId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "expireMillis")

  /**
   * Volatile so a constructor cached on one thread is seen by others; a race only repeats the
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<UserBean>? = null

  override fun toString(): String = "GeneratedJsonAdapter(UserBean)"

  override fun fromJson(reader: JsonReader): UserBean? {
    var userId: Int? = 0
    var token: String? = null
    var account: String? = null
    var email: String? = null
    var loginType: String? = null
    var expireMillis: Long? = 0L
    // Starts as all ones, and reading the key at index i clears bit i. Each bit still set tells
    // the defaults constructor to use that parameter's default. A duplicate key just overwrites
    // the earlier value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null throws a JsonDataException naming the property and the key, instead of
          // falling back to the default.
          userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "id", reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
              reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          account = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("account",
              "username", reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
              reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          loginType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("loginType",
              "login_type", reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          expireMillis = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expireMillis",
              "vip_end_time", reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 has the low six bits clear, meaning every key was read. E.g. {"id":5,"token":"t"}
    // leaves mask0 at 0xfffffffc, so the reflective path runs and the other four fields take "" or
    // 0L.
    return if (mask0 == 0xffffffc0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      UserBean(
          userId = userId!!,
          token = token!!,
          account = account!!,
          email = email!!,
          loginType = loginType!!,
          expireMillis = expireMillis!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructorRef = this.constructorRef
          ?: UserBean::class.java.getDeclaredConstructor(
              Int::class.javaPrimitiveType, String::class.java, String::class.java,
              String::class.java, String::class.java, Long::class.javaPrimitiveType,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // Passing null for an unread String works because its set mask bit makes the default apply;
      // the final null fills the marker parameter.
      localConstructorRef.newInstance(userId, token, account, email, loginType, expireMillis, mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value: UserBean?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.userId)
    writer.name("token")
    stringAdapter.toJson(writer, value.token)
    writer.name("username")
    stringAdapter.toJson(writer, value.account)
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.name("login_type")
    stringAdapter.toJson(writer, value.loginType)
    writer.name("vip_end_time")
    longAdapter.toJson(writer, value.expireMillis)
    writer.endObject()
  }
}
