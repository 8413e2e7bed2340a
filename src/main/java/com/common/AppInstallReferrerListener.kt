package com.common

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener

/**
 * Stores the Play install referrer once (the keys EventUtil and CampaignCoroutine read), then
 * closes the client; with no Play Store the referrer stays unset.
 */
class AppInstallReferrerListener(private val client: InstallReferrerClient) : InstallReferrerStateListener {
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
            runCatching {
                val details = client.installReferrer
                PreferenceStore.putString("install_referrer", details.installReferrer ?: "")
                PreferenceStore.putString("install_version", details.installVersion ?: "")
                PreferenceStore.kv.putLong("install_time", details.installBeginTimestampSeconds)
                PreferenceStore.kv.putLong("install_referrer_click_time", details.referrerClickTimestampSeconds)
            }
        }
        client.endConnection()
    }

    override fun onInstallReferrerServiceDisconnected() {
    }
}
