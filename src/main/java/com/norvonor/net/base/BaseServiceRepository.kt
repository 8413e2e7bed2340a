/*
 * Builds Retrofit service proxies that decode JSON with the shared Moshi instance and send every
 * request through a single OkHttpClient per repository instance.
 */
package com.norvonor.net.base

import com.common.net.InMemoryCookieJar
import com.common.net.TokenInterceptor
import com.norvonor.util.moshi.MoshiProvider
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * 先创建服务客户端
 */
abstract class BaseServiceRepository {

    /**
     * The client is built on the first createService call and then reused, so every service from
     * this instance shares its interceptor, cookie jar and five-second connect timeout.
     */
    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder().apply {
            addInterceptor(TokenInterceptor())
            // 设置连接超时时间
            connectTimeout(5, TimeUnit.SECONDS)

            cookieJar(InMemoryCookieJar())
        }.build()
    }

    /**
     * Each call builds a new Retrofit object, but all of them use the lazy client above.
     */
    fun <T> createService(service: Class<T>): T = Retrofit.Builder()
        .client(client)
        .addConverterFactory(MoshiConverterFactory.create(MoshiProvider.moshi))
        // The backend's address; the system property api.base.url points it elsewhere (tests: a loopback server).
        .baseUrl(System.getProperty("api.base.url", "http://www.api.example"))
        .build()
        .create(service)


}
