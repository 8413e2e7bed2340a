/*
 * Retries the horizontal movie ad once the network monitor reports true, waiting a back-off of
 * three seconds per failure with a 30-second cap.
 */
package com.common.ad

import com.apkfuns.logutils.LogUtils
import com.common.GlobalViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.math.min

suspend fun CoroutineScope.retryMovieHorizontalAd() {
    // 初始等待，网络检测每 5 秒一次, 同时延迟自增 3 秒（最大 30秒）
    while (true) {
        if (!isActive) return
        // A null or false value keeps polling, since only an explicit true exits the loop.
        if (GlobalViewModel.sharedInstance.networkMonitor.value == true) {
            val timeMillis =
                min(AdUtil.movieHorizontalLoadFailCount * 3, 30) * 1000L
            delay(timeMillis)
            break // 网络可用才能跳出循环
        }
        delay(5000)
    }
    LogUtils.i("movieHorizontalRetryTimes = ${AdUtil.movieHorizontalLoadFailCount}")
    AdUtil.loadMovieHorizontalAd() // 重新加载广告
}
