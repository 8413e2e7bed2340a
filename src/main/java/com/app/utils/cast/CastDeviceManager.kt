/*
 * Discovers cast devices on the network, exposes them as an observable list and starts playback on
 * a chosen one. setup attaches the single discovery listener and starts scanning. The listener's
 * callbacks drop devices with excluded service types, keep one entry per IP address and re-post
 * the shared list. restart and stop drive the same discovery manager. playMedia builds the media
 * info and, when a subtitle is given, a subtitle URL that points at a separate subtitle endpoint.
 */
package com.app.utils.cast

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.apkfuns.logutils.LogUtils
import com.connectsdk.core.MediaInfo
import com.connectsdk.core.SubtitleInfo
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.discovery.DiscoveryManager
import com.connectsdk.discovery.DiscoveryManagerListener
import com.connectsdk.service.capability.MediaPlayer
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
    /**
     * The same object as devicesLiveData under a second name, not a copy.
     */
    val devices: MutableLiveData<MutableList<ConnectableDevice>> = devicesLiveData

    val discoveryListener: DiscoveryManagerListener = object : DiscoveryManagerListener {
        override fun onDeviceAdded(manager: DiscoveryManager, device: ConnectableDevice) {
            LogUtils.i(device)
            for (service in device.services) {
                // A device is skipped entirely if any one of its services has an excluded class
                // simple name; the same check guards removal.
                if (excludedServiceNames.contains(service.javaClass.simpleName)) {
                    return
                }
            }
            // Devices are keyed by IP address, so an entry with the same address is replaced and a
            // rediscovered device never appears twice.
            devicesLiveData.value?.find { it.ipAddress == device.ipAddress }?.also {
                devicesLiveData.value?.remove(it)
            }
            devicesLiveData.value?.add(device)
            // The list is changed in place and the same instance is posted again; postValue allows
            // this from a background thread, but observers receive the identical list object.
            devicesLiveData.postValue(devicesLiveData.value)
        }

        // Updates are only logged, and the stored device entry is not replaced.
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
            // Removal matches by IP address, not by object identity.
            devicesLiveData.value?.find { it.ipAddress == device.ipAddress }?.also {
                devicesLiveData.value?.remove(it)
            }
            devicesLiveData.postValue(devicesLiveData.value)
        }

        override fun onDiscoveryFailed(manager: DiscoveryManager, error: ServiceCommandError) {
            LogUtils.i(error)
            // On failure, observers get a new empty list, which replaces the shared instance that
            // later add and remove calls change.
            devicesLiveData.postValue(mutableListOf())
        }
    }

    /**
     * restart and stop act on the DiscoveryManager that this initializes, so setup must run first;
     * the listener is attached only here.
     */
    fun setup(context: Context) {
        DiscoveryManager.init(context)
        DiscoveryManager.getInstance().addListener(discoveryListener)
        DiscoveryManager.getInstance().start()
    }

    /**
     * The listener and the current device list are kept; only scanning is stopped and started
     * again.
     */
    fun restart() {
        stop()
        DiscoveryManager.getInstance().start()
    }

    fun stop() = DiscoveryManager.getInstance().stop()

    /** Plays url on the device, with the subtitle (by the subtitle host, as vtt) when subUrl is given. */
    fun playMedia(device: ConnectableDevice, title: String, url: String, subName: String, subUrl: String, listener: MediaPlayer.LaunchListener) {
        val info = MediaInfo.Builder(url, "video/*").setTitle(title)
        // A subtitle is attached only for a non-empty subUrl, and it is requested in vtt format
        // through buildSubtitleUrl.
        if (subUrl.isNotEmpty()) info.setSubtitleInfo(SubtitleInfo.Builder(buildSubtitleUrl(subUrl, ".vtt")).setLabel(subName).build())
        // If the device has no media player capability, nothing plays and the listener is never
        // called.
        device.mediaPlayer?.playMedia(info.build(), false, listener)
    }

    fun buildSubtitleUrl(url: String, format: String?): String {
        // The host comes from the subtitle.base.url system property, with a built-in default as
        // fallback. Only url is percent-encoded; format is appended as given, so a null format
        // becomes the text null.
        return System.getProperty("subtitle.base.url", "http://www.subtitle-host.example/") + "movie/getMovieSubUrl?" +
                "url=" + URLEncoder.encode(url, "UTF-8") +
                "&format=" + format
    }
}
