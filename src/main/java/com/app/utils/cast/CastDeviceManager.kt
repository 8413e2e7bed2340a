package com.app.utils.cast

import androidx.lifecycle.MutableLiveData
import com.apkfuns.logutils.LogUtils
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.discovery.DiscoveryManager
import com.connectsdk.discovery.DiscoveryManagerListener
import com.connectsdk.service.command.ServiceCommandError
import java.net.URLEncoder

object CastDeviceManager {

    // 排除的服务名
    val excludedServiceNames = listOf(
        "AirPlayService",
        "CastService",
        "DIALService",
    )

    // 创建可观察对象
    val devicesLiveData = MutableLiveData<MutableList<ConnectableDevice>>(mutableListOf())
    val devices: MutableLiveData<MutableList<ConnectableDevice>> = devicesLiveData

    val discoveryListener: DiscoveryManagerListener = object : DiscoveryManagerListener {
        override fun onDeviceAdded(manager: DiscoveryManager, device: ConnectableDevice) {
            LogUtils.i(device)
            // A device exposing any excluded service is dropped entirely, even if it also has
            // other services.
            for (service in device.services) {
                if (excludedServiceNames.contains(service.javaClass.simpleName)) {
                    return
                }
            }
            // Devices are keyed by IP address, so a rediscovered device replaces its older entry
            // instead of adding a duplicate.
            devicesLiveData.value?.find { it.ipAddress == device.ipAddress }?.also {
                devicesLiveData.value?.remove(it)
            }
            devicesLiveData.value?.add(device)
            // The list is changed in place, so the same list is posted again to make observers
            // re-read it.
            devicesLiveData.postValue(devicesLiveData.value)
        }

        override fun onDeviceUpdated(manager: DiscoveryManager, device: ConnectableDevice) {
            LogUtils.i(device)
        }

        override fun onDeviceRemoved(manager: DiscoveryManager, device: ConnectableDevice) {
            LogUtils.i(device)
            for (service in device.services) {
                if (excludedServiceNames.contains(service.javaClass.simpleName)) {
                    return
                }
            }
            devicesLiveData.value?.find { it.ipAddress == device.ipAddress }?.also {
                devicesLiveData.value?.remove(it)
            }
            devicesLiveData.postValue(devicesLiveData.value)
        }

        override fun onDiscoveryFailed(manager: DiscoveryManager, error: ServiceCommandError) {
            LogUtils.i(error)
            // A failure swaps in an empty list, forgetting every device found so far.
            devicesLiveData.postValue(mutableListOf())
        }
    }

    /**
     * The format is appended without encoding; only the url is percent-encoded as UTF-8.
     */
    fun buildSubtitleUrl(url: String, format: String?): String {
        return "http://www.subtitle-host.example/" + "movie/getMovieSubUrl?" +
                "url=" + URLEncoder.encode(url, "UTF-8") +
                "&format=" + format
    }
}
