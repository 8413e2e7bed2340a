/*
 * Holds whether the device is connected. At construction it posts the current state from
 * activeNetworkInfo, then registers one callback chosen by API level, which posts true or false
 * from then on. From N it uses the default-network callback; on M it uses a capability-checking
 * callback for cellular or WiFi requests; below M it uses available and lost events. Values are
 * posted, so observers get them later on the main thread.
 */
package com.norvonor.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import androidx.lifecycle.MutableLiveData

/**
 * 网络状态监听类，继承自 LiveData。
 *
 * @param context 应用程序上下文。
 */
class NetworkLiveData(
    context: Context
) : MutableLiveData<Boolean>() {

    val connectivityManager: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Lazy, so it is built only on the paths below N that use it.
     */
    private val networkRequestBuilder by lazy {
        NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR) // 支持蜂窝网络
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI) // 支持 WiFi 网络
    }

    /**
     * Assigned exactly once in init, where every branch of the when sets it.
     */
    private val networkCallback: ConnectivityManager.NetworkCallback
    /** The registered callback, for callers that unregister it. */
    val connectivityManagerCallback get() = networkCallback
    /**
     * Created lazily on first use; this class never registers it.
     */
    private val networkReceiver by lazy { NetworkChangeReceiver(this) }

    /**
     * A null active network posts false.
     */
    fun refreshConnectivity() {
        connectivityManager.activeNetworkInfo?.apply {
            postValue(isConnected)
        } ?: postValue(false)
    }

    /**
     * The state is refreshed first, so observers have a value before any callback fires.
     */
    init {
        refreshConnectivity() // 初始化网络连接状态
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> {
                // 在 Android N 以上，使用 CapabilityNetworkCallback 监听网络变化
                networkCallback = CapabilityNetworkCallback(this)
                // 注册默认网络回调
                connectivityManager.registerDefaultNetworkCallback(networkCallback)
            }

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                // 在 Android M 以上，使用 CapabilityNetworkCallback 监听网络变化
                networkCallback = CapabilityNetworkCallback(this)
                // 注册网络回调
                connectivityManager.registerNetworkCallback(
                    networkRequestBuilder.build(), networkCallback
                )
            }

            else -> {
                // 在 Android M 以下，使用 LegacyNetworkCallback 监听网络变化
                networkCallback = LegacyNetworkCallback(this)
                // 注册网络回调
                connectivityManager.registerNetworkCallback(
                    networkRequestBuilder.build(), networkCallback
                )
            }
        }
    }

}
