package com.norvonor.util

import android.net.ConnectivityManager
import android.net.Network

/**
 * 低于 API 版本 23 的 ConnectivityManager.NetworkCallback 实现。
 * 用于检测网络连接状态的变化。
 *
 * @param stateLiveData 需要更新的 LiveData 对象。
 */
class LegacyNetworkCallback(
    private val stateLiveData: NetworkLiveData
) : ConnectivityManager.NetworkCallback() {

    // 当网络可用时调用
    override fun onAvailable(network: Network) {
        // postValue allows callbacks from the connectivity thread; only the latest value reaches
        // observers.
        stateLiveData.postValue(true) // 更新 LiveData 状态为 true
    }

    // 当网络连接丢失时调用
    override fun onLost(network: Network) {
        // Loss of any matching network posts false even if another network is still up.
        stateLiveData.postValue(false) // 更新 LiveData 状态为 false
    }

}
