/*
 * Retrofit API that POSTs one form-encoded field named info and decodes the reply as an
 * ApiResponse of InitConfigBean.
 */
package com.common.net

import com.norvonor.net.entity.ApiResponse
import com.common.bean.InitConfigBean
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ConfigService {

    @FormUrlEncoded
    @POST("/api/getAndConfig")
    suspend fun getAndConfig(@Field("info") info: String): ApiResponse<InitConfigBean>
}
