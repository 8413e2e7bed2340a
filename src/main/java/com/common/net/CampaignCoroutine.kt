/*
 * Requests the device campaign for this device and signed-in user through repository.
 */
package com.common.net

import com.common.GlobalViewModel
import com.common.PreferenceStore
import com.norvonor.net.entity.ApiResponse

class CampaignCoroutine : suspend () -> ApiResponse<Int?> by repository({
    /**
     * When no user info is loaded, user id 0 is sent; the referrer falls back to an empty string.
     */
    service.getDeviceCampaign(
        PreferenceStore.getGaid(),
        GlobalViewModel.sharedInstance.userInfo.value?.userId ?: 0,
        PreferenceStore.getString("install_referrer", "")
    )
})
