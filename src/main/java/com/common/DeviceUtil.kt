/*
 * Produces a hashed device identifier and records side results along the way. A found advertising
 * ID goes to PreferenceStore.setGaid, and a serial read through getprop is cached in
 * HardwareInfo.serialNo. Each fallback runs only while the ID is still null or blank. The work
 * runs on Dispatchers.IO inside a suspend function, and the result is always 32 hex digits.
 */
package com.common

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Build
import android.text.TextUtils
import android.util.Log
import com.apkfuns.logutils.LogUtils
import com.norvonor.base.ArchitectureApplication
import com.norvonor.util.device.AdvertisingIdFetcher
import com.norvonor.util.device.HardwareInfo
import com.norvonor.util.device.ShellUtil
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object DeviceUtil {

    // Tries GAID, MAC address, serial number and build properties in turn, then hashes the result
    suspend fun getDeviceId(): String = withContext(Dispatchers.IO) {
        LogUtils.i("getGaid")
        // App.INSTANCE must already be assigned when this is called.
        val app = App.INSTANCE
        var id: String? = null
        try {
            // Any failure of this reflective call, thrown or not, is swallowed and leaves id null
            // for the next try.
            val info = AdvertisingIdClient::class.java
                .getMethod("getAdvertisingIdInfo", Context::class.java)
                .invoke(null, app)
            id = info.javaClass.getMethod("getId").invoke(info) as String?
        } catch (ignored: Throwable) {
        }
        // An exception from AdvertisingIdFetcher resets id to null.
        if (id.isNullOrEmpty()) {
            try {
                id = AdvertisingIdFetcher.fetch(app)
                Log.d("AdvertisingIdHelper", "Got GAID by querying Google Play service")
            } catch (e: Exception) {
                Log.w("AdvertisingIdHelper", "Could not determine GAID")
                id = null
            }
        }
        // From here a blank ID also counts as missing. Only a non-blank advertising ID reaches
        // setGaid.
        if (id.isNullOrBlank()) {
            LogUtils.i("getMacAddress")
            id = HardwareInfo.getMacAddress()
            if (TextUtils.isEmpty(id)) {
                // The toggle runs only when the MAC is empty and Wi-Fi is off or unavailable. With
                // Wi-Fi on, an empty MAC is kept.
                val wifiManager = ArchitectureApplication.instance.getSystemService("wifi") as WifiManager?
                if (wifiManager == null || !wifiManager.isWifiEnabled) {
                    // Switch Wi-Fi on and off again, then read the MAC address once more
                    HardwareInfo.setWifiEnabled(true)
                    HardwareInfo.setWifiEnabled(false)
                    id = HardwareInfo.getMacAddress()
                }
            }
        } else {
            PreferenceStore.setGaid(id)
        }
        if (id.isNullOrBlank()) {
            LogUtils.i("getSerialNo")
            if (!HardwareInfo.serialNo.isNullOrEmpty()) {
                id = HardwareInfo.serialNo
            } else {
                val commandResult = ShellUtil.execCommand("getprop")
                // The empty default means a failed command, or output with no ro.serialno line,
                // leaves id blank so the Build fallback runs.
                id = ""
                val output = commandResult.successMsg
                if (commandResult.result == 0 && !output.isNullOrEmpty()) {
                    for (line in output.split("\n")) {
                        // Each match overwrites id, so the last one wins. For example,
                        // "[ro.serialno]: [ABC123]" gives "ABC123]" after the last '[', and
                        // dropping the final character leaves "ABC123".
                        if (line.contains("ro.serialno")) {
                            LogUtils.i(line as Any)
                            // getprop prints lines as "[key]: [value]"
                            id = line.substringAfterLast('[').dropLast(1)
                            LogUtils.i(id as Any)
                        }
                    }
                    // An empty value is cached too, so a later call runs getprop again.
                    HardwareInfo.serialNo = id
                }
            }
        }
        val rawId = if (id.isNullOrBlank()) {
            LogUtils.i("createDeviceId")
            val map = HashMap<String, Any?>()
            // Public static fields of Build and Build.VERSION are copied into one map by name.
            // Fields that throw are skipped, and Build.VERSION values replace any Build values
            // with the same name.
            for (field in Build::class.java.fields) {
                try {
                    map[field.name] = field.get(null)
                } catch (ignored: Exception) {
                }
            }
            for (field in Build.VERSION::class.java.fields) {
                try {
                    map[field.name] = field.get(null)
                } catch (ignored: Exception) {
                }
            }
            // Missing entries concatenate as "null", so the text is never empty. For example,
            // MODEL "M1", BRAND "b" and DISPLAY "d" with no other entries give "M1bdnullnullnull".
            Build.MODEL + Build.BRAND + map["DISPLAY"] + map["SERIAL"] + map["ID"] + map["PRODUCT"]
        } else {
            id
        }
        val deviceId = rawId.toMd5()
        LogUtils.i("deviceId:$deviceId")
        deviceId
    }
}

/** MD5 of the text as 32 lower-case hex digits. */
fun String.toMd5(): String =
    java.security.MessageDigest.getInstance("MD5").digest(toByteArray()).joinToString("") { "%02x".format(it) }
