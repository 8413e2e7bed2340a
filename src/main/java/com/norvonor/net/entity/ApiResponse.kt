/*
 * Holds the server's data, code and msg envelope, which Moshi reads and writes, plus a local error
 * that JSON never fills. isSuccess compares code with 0.
 */
package com.norvonor.net.entity

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
// 保证该类在最终打包时，类名、方法名、属性名不会被混淆
@Keep
open class ApiResponse<T>(
    @Json(name = "data") open val data: T? = null,
    @Json(name = "code") open val code: Int = 0,
    @Json(name = "msg") open val msg: String? = null,
    @Json(ignore = true) open val error: Throwable? = null,
) : Serializable {

    // 此处我们约定：code 为 0 才是正确数据
    val isSuccess: Boolean
        get() = code == 0

    /**
     * Prints code under the label errorCode and msg under the label errorMsg.
     */
    override fun toString(): String {
        return "ApiResponse(data=$data, errorCode=$code, errorMsg=$msg, error=$error)"
    }
}
