package com.belbemex.play

import com.norvonor.net.launchRequestWithLifecycle
import com.common.PreferenceStore
import kotlinx.coroutines.delay

// Checks up to 10 times, 500 ms apart, whether the install reward was stored, then fetches the campaign
internal suspend fun referrerPollCoroutine(
    activity: MainActivity,
) {

    var retryTimes = 0
    val maxRetry = 10
    if (retryTimes >= maxRetry) {
        return
    }

    delay(500L)
    // The loop ends on the first nonzero reward or after 10 checks. The fetch below runs either
    // way.
    while (retryTimes < maxRetry) {
        if (PreferenceStore.getInt("install_awarded", 0) != 0) break
        retryTimes++
        if (retryTimes >= maxRetry) break
        delay(500L)
    }

    activity.launchRequestWithLifecycle(
        CampaignFetch(),
        null, null,
        RequestConfigurator(activity),
    )
}
