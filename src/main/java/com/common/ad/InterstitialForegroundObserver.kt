/*
 * Reacts to app foreground changes: each change cancels the pending interstitial job; coming to
 * the foreground launches a check-and-show, while going to the background clears the first-check
 * flag.
 */
package com.common.ad

import androidx.lifecycle.Observer
import kotlinx.coroutines.launch

object InterstitialForegroundObserver : Observer<Boolean> {
    override fun onChanged(isAppInForeground: Boolean) {
        // 取消上一个 pendingJob，避免堆积
        AdUtil.pendingJob?.cancel()
        AdUtil.pendingJob = if (isAppInForeground) {
            // 进入前台 → 检查并播放插屏广告
            AdUtil.coroutineScope.launch {
                AdUtil.showInterstitialAd()
            }
        } else {
            // 退入后台 → 重置首次检查标志
            null.also {
                AdUtil.firstInterstitialCheck = false
            }
        }
    }
}
