/*
 * Adds token, packageName and versionCode headers to each request passing through this OkHttp
 * interceptor, then forwards the rebuilt request down the chain.
 */
package com.common.net

import com.norvonor.base.BaseApp
import com.common.GlobalViewModel
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

class TokenInterceptor : Interceptor {

    private val packageName = BaseApp.INSTANCE.packageName

    override fun intercept(chain: Interceptor.Chain): Response {
        val timestamp = System.currentTimeMillis()
        val chain = chain as RealInterceptorChain
        val request1 = chain.request()
        val builder = request1.newBuilder()
        // When userInfo holds no value or its token is null, the token header is still sent, as an
        // empty string.
        val token = GlobalViewModel.sharedInstance.userInfo.value?.token ?: ""
        builder.addHeader("token", token)
        builder.addHeader("packageName", packageName)
        builder.addHeader("versionCode", "108")
        return chain.proceed(builder.build())
    }
}
