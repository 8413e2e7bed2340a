/*
 * Schedules a rewarded ad reload: loops until the network monitor reports true, sleeping 5 seconds
 * between checks, then backs off before loading.
 */
package com.common.ad

import com.apkfuns.logutils.LogUtils
import com.common.GlobalViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.math.min

suspend fun CoroutineScope.retryLoadRewardedAd() {
    // 初始等待，网络检测每 5 秒一次, 同时延迟自增 3 秒（最大 30秒）
    while (true) {
        if (!this.isActive) return
        if (GlobalViewModel.sharedInstance.networkMonitor.value == true) {
            val timeMillis =
                min(AdUtil.rewardedLoadFailCount * 3, 30) * 1000L
            delay(timeMillis)
            break // 网络可用才能跳出循环
        }
        delay(5000)
    }
    LogUtils.i("rewardedRetryTimes = ${AdUtil.rewardedLoadFailCount}")
    AdUtil.loadRewardedAd() // 重新加载广告
}
