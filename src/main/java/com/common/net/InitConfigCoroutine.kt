/*
 * Sends the gaid, Android ID, device ID and app version as one JSON string to the secondary
 * service's getAndConfig, building it anew on each invoke.
 */
package com.common.net

import com.norvonor.util.device.DeviceUtils
import com.common.PreferenceStore
import org.json.JSONObject
import com.norvonor.net.entity.ApiResponse
import com.common.bean.InitConfigBean

class InitConfigCoroutine : suspend () -> ApiResponse<InitConfigBean> {
    override suspend fun invoke() = run {
        ApiServices.secondaryService.getAndConfig(
            JSONObject().apply {
                put("gaid", PreferenceStore.getGaid())
                put("android_id", DeviceUtils.androidId())
                put("device_id", PreferenceStore.getDeviceId())
                // Both version fields are literals, so they must be edited here by hand when the
                // app version changes.
                put("app_version", "1.0.8")
                put("app_version_code", "108")
            }.toString()
        )
    }
}
