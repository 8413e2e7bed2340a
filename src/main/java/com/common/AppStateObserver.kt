/*
 * Tracks time spent in the app and manages ad state from a Boolean lifecycle signal, with one
 * shared observer per mode. In mode 0, true opens a timing interval and false closes it. Closing
 * adds the interval's length to GlobalState.lastTime, saves "liveTime,lastTime" to PreferenceStore
 * and reports it, and the next true re-reports that saved pair. In any other mode, true releases
 * all ads and false refreshes them once the AppLovin SDK is initialized.
 */
package com.common

import androidx.lifecycle.Observer
import com.apkfuns.logutils.LogUtils
import com.applovin.sdk.AppLovinSdk
import com.common.ad.AdUtil

/**
 * 前后台切换
 */
class AppStateObserver(
    private val mode: Int
) : Observer<Boolean?> {

    override fun onChanged(value: Boolean?) {
        when (mode) {
            0 -> {
                if (value!!) {
                    val lastLiveTime = PreferenceStore.getString("live_time")
                    if(lastLiveTime.isNotBlank()){
                        val liveData = lastLiveTime.split(",")
                        // The saved value has the form written on false, so index 0 is the
                        // live-time id and index 1 the accumulated milliseconds.
                        EventUtil.logLiveTime(liveData[0], liveData[1], LiveTimeResetCallback)
                    }

                    GlobalState.startTime = System.currentTimeMillis()
                    // GlobalState.duration holds the moment the last interval closed. For example,
                    // closing at 61000 and reopening at 700000 gives a 639000 ms gap, which is
                    // over 600000, so a fresh id is hashed and the totals restart from zero.
                    if(GlobalState.duration > 0 && System.currentTimeMillis() - GlobalState.duration > 10*60*1000){ // 切换后台有十分钟计算为开启新的关注时间
                        GlobalState.liveTime = (PreferenceStore.getDeviceId() + System.currentTimeMillis()).toMd5()
                        GlobalState.duration = 0
                        GlobalState.lastTime = 0
                    }
                }else{
                    GlobalState.duration = System.currentTimeMillis()
                    // Example: an interval opened at 1000 and closed at 61000 adds 60000 ms to the
                    // running total.
                    GlobalState.lastTime += (GlobalState.duration - GlobalState.startTime)
                    LogUtils.i(GlobalState.lastTime / 1000)
                    PreferenceStore.putString("live_time", GlobalState.liveTime + "," + GlobalState.lastTime)
                    EventUtil.logLiveTime(GlobalState.liveTime, GlobalState.lastTime.toString(), LiveTimeKeyResetCallback(GlobalState.liveTime))

                }
            }
            else -> {
                val adUtil = AdUtil
                if (value == true) {
                    adUtil.releaseAllAds()
                } else {
                    val isSdkInitialized =
                        AppLovinSdk.getInstance(App.instance).isInitialized
                    if (isSdkInitialized) {
                        adUtil.refreshRewardedIfNeeded()
                        adUtil.refreshInterstitialIfNeeded()
                        // Auto refresh starts only when no refresh job exists or the existing one
                        // is no longer active.
                        if (AdUtil.autoRefreshJob?.isActive != true) {
                            adUtil.startAutoRefresh()
                        }
                    }
                }
            }
        }
    }

    companion object {
        val liveTimeObserver = AppStateObserver(0)
        val adStateObserver = AppStateObserver(1)
    }

}
