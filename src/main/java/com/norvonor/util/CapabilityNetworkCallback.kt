package com.norvonor.util

import android.annotation.TargetApi
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build

/**
 * 适用于 API 版本 23 及以上的 ConnectivityManager.NetworkCallback 实现。
 * 用于检测网络连接状态的变化。
 *
 * @param liveData 需要更新的 LiveData 对象。
 */
class CapabilityNetworkCallback(
    private val liveData: NetworkLiveData
) : ConnectivityManager.NetworkCallback() {

    // 当网络能力变化时调用
    @TargetApi(Build.VERSION_CODES.M)
    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        // Requiring VALIDATED means captive portals or networks without working internet never
        // post true.
        if (
            // 判断网络是否支持互联网连接
            networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            // 判断网络是否与互联网验证
            && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        ) {
            liveData.postValue(true) // 更新 LiveData 状态为 true
        }
    }

    // 当网络连接丢失时调用
    override fun onLost(network: Network) {
        // Posts false regardless of whether another network remains connected.
        liveData.postValue(false) // 更新 LiveData 状态为 false
    }

}
