/*
 * Clears the given AdmobUtil's bannerLoading flag when an ad load ends, on success or failure, and
 * logs a failure's domain, code and message.
 */
package com.ads

import com.apkfuns.logutils.LogUtils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class AdErrorListener(private val adManager: AdmobUtil) : AdListener() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        adManager.bannerLoading = false
        LogUtils.e("domain: " + loadAdError.domain + ", code: " + loadAdError.code + ", message: " + loadAdError.message)
    }

    override fun onAdLoaded() {
        adManager.bannerLoading = false
    }
}
