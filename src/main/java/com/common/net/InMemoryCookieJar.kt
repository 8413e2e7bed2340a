/*
 * Keeps cookies in memory: each non-empty response replaces the whole stored list, and every
 * request, for any URL, receives that same list.
 */
package com.common.net

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

class InMemoryCookieJar : CookieJar {
    private var cookies: List<Cookie> = emptyList()
    override fun saveFromResponse(url: HttpUrl, newCookies: List<Cookie>) {
        if (newCookies.isNotEmpty()) {
            cookies = newCookies
        }
    }
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        return cookies
    }
}
