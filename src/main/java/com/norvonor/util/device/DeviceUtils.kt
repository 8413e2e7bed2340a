/*
 * Reads device identifiers and switches Wi-Fi through the application context. getAndroidId caches
 * the first usable secure-settings ID. getMacAddress tries four sources in turn and returns the
 * first that isValidMacAddress accepts, or an empty string when none is accepted. The sources are
 * wlan0's hardware address, the interface holding the first non-loopback IPv4 address,
 * WifiManager's connection info, and a shell lookup of the Wi-Fi interface's sysfs address.
 * Exceptions in the first three sources are caught and printed. setWifiEnabled asks WifiManager
 * for a change only when the current state differs.
 */
package com.norvonor.util.device

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.net.wifi.WifiManager
import android.provider.Settings
import android.text.TextUtils
import androidx.annotation.RequiresPermission
import com.apkfuns.logutils.LogUtils
import com.norvonor.base.ArchitectureApplication
import java.net.InetAddress
import java.net.NetworkInterface
import java.util.Enumeration

/** The callers' other names for this object. */
typealias AndroidUtil = DeviceUtils
typealias HardwareInfo = DeviceUtils
typealias AdvertisingIdFetcher = AdvertisingIdHelper

object DeviceUtils {

    private const val ANDROID_ID_DEFAULT = "9774d56d682e549c"

    private const val MAC_ADDRESS_DEFAULT = "02:00:00:00:00:00"

    private var cachedAndroidId: String? = null

    /** The serial number once read from getprop (kept by the callers). */
    var serialNo: String? = null

    fun androidId() = getAndroidId()

    /**
     * 获取设备的安卓ID
     */
    @SuppressLint("HardwareIds")
    fun getAndroidId(): String {
        // A cached ID is returned without querying settings again; only a non-empty value is ever
        // stored.
        if (cachedAndroidId.isNullOrEmpty().not()) return cachedAndroidId!!
        val androidId: String? = Settings.Secure.getString(ArchitectureApplication.app.contentResolver, Settings.Secure.ANDROID_ID)
        // Both the value in ANDROID_ID_DEFAULT and a null result give an empty string. Neither is
        // cached, so the next call reads the setting again.
        if (ANDROID_ID_DEFAULT == androidId) return ""
        if (null == androidId) return ""
        return androidId.also { cachedAndroidId = it }

    }

    private var cachedMacAddress: String? = null

    @RequiresPermission(allOf = [Manifest.permission.ACCESS_WIFI_STATE])
    fun getMacAddress(): String {
        // 尝试获取真实MAC地址
        var macAddress = MAC_ADDRESS_DEFAULT
        try {
            // This is the first source: the interface named wlan0, matched case-insensitively.
            // Other interfaces, and any with no hardware address, are skipped.
            val networkInterfaceEnumeration: Enumeration<NetworkInterface> = NetworkInterface.getNetworkInterfaces()
            while (networkInterfaceEnumeration.hasMoreElements()) {
                val networkInterface: NetworkInterface? = networkInterfaceEnumeration.nextElement()
                if (null == networkInterface || !networkInterface.name.equals("wlan0", ignoreCase = true)) continue
                val mac: ByteArray? = networkInterface.hardwareAddress

                if (null == mac || mac.isEmpty()) continue

                val builder = StringBuilder()
                for (item in mac) {
                    // Each byte becomes two lowercase hex digits and a colon, and bytes are
                    // formatted unsigned. For example, [0x0a, 0xff] gives "0a:ff:", and the
                    // substring then drops the trailing colon, leaving "0a:ff".
                    builder.append(String.format("%02x:", item))
                }
                macAddress = builder.substring(0, builder.length - 1)
                break
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (isValidMacAddress(macAddress)) return macAddress

        // The value is reset before each later source so that the validity check judges only what
        // that source found.
        macAddress = MAC_ADDRESS_DEFAULT
        try {
            var address: InetAddress? = null

            val networkInterfaceEnumeration: Enumeration<NetworkInterface> = NetworkInterface.getNetworkInterfaces()
            while (networkInterfaceEnumeration.hasMoreElements()) {
                val networkInterface: NetworkInterface =  networkInterfaceEnumeration.nextElement()
                // This is the second source. Interfaces that are down are skipped. Within an up
                // interface, the first non-loopback address whose text has no ':' (an IPv4
                // address) is taken, and the hardware address of the interface that owns it is
                // formatted as above.
                if (networkInterface.isUp.not()) continue

                val inetAddressEnumeration = networkInterface.inetAddresses
                while (inetAddressEnumeration.hasMoreElements()) {
                    val inetAddress: InetAddress = inetAddressEnumeration.nextElement()
                    if (inetAddress.isLoopbackAddress) continue
                    if (inetAddress.hostAddress.indexOf(':') < 0) {
                        address = inetAddress
                        break
                    }
                }
                if (null != address) break
            }
            val networkInterface: NetworkInterface? =
                if (null != address) NetworkInterface.getByInetAddress(address) else null
            if (null != networkInterface) {
                val mac: ByteArray? = networkInterface.hardwareAddress
                if (null != mac && mac.isNotEmpty()) {
                    val builder = StringBuilder()
                    for (item in mac) {
                        builder.append(String.format("%02x:", item))
                    }
                    macAddress = builder.substring(0, builder.length - 1)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception discards whatever this step had found.
            macAddress = MAC_ADDRESS_DEFAULT
        }
        if (isValidMacAddress(macAddress)) return macAddress

        macAddress = MAC_ADDRESS_DEFAULT
        try {
            // This is the third source: the MAC reported in WifiManager's connection info. An
            // empty value falls back to MAC_ADDRESS_DEFAULT so that the validity check rejects it.
            val wifi: WifiManager? = ArchitectureApplication.app.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?
            if (null != wifi) {
                @Suppress("DEPRECATION")
                val info = wifi.connectionInfo
                if (null != info) {
                    macAddress = info.macAddress
                    if (TextUtils.isEmpty(macAddress)) {
                        macAddress = MAC_ADDRESS_DEFAULT
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            macAddress = MAC_ADDRESS_DEFAULT
        }
        if (isValidMacAddress(macAddress)) return macAddress

        // This is the last source. The interface name printed by getprop wifi.interface is put
        // into a sysfs path, and that file's output is used when the command exits with 0 and
        // prints something.
        val execResult = ShellCommand.exec("getprop wifi.interface")
        if (execResult.exitCode == 0) {
            val result = execResult.output
            if (null != result) {
                val execResult = ShellCommand.exec("cat /sys/class/net/$result/address")
                if (execResult.exitCode == 0) {
                    val m = execResult.output
                    if (null != m && m.isNotEmpty()) {
                        macAddress = m
                    }
                }
            }
        }
        if (isValidMacAddress(macAddress)) return macAddress

        // When every source fails, an empty string is returned, never MAC_ADDRESS_DEFAULT.
        macAddress = ""
        return macAddress
    }

    /**
     * A MAC counts as valid when it is non-null, non-empty and different from MAC_ADDRESS_DEFAULT.
     * There is no format check, so any other text passes.
     */
    fun isValidMacAddress(macAddress: String?) =
        TextUtils.isEmpty(macAddress).not() && MAC_ADDRESS_DEFAULT != macAddress

    @RequiresPermission(Manifest.permission.CHANGE_WIFI_STATE)
    fun setWifiEnabled(enabled: Boolean) {
        try {
            // A missing WifiManager ends the call silently, and a matching state returns before
            // any request is made. Exceptions, such as a SecurityException when the permission is
            // not granted, are logged, not thrown.
            val wifiManager: WifiManager = ArchitectureApplication.app.getSystemService(Context.WIFI_SERVICE) as WifiManager? ?: return
            if (enabled == wifiManager.isWifiEnabled) return
            wifiManager.setWifiEnabled(enabled)
        } catch (e: Exception) {
            LogUtils.e(e)
        }
    }

}
