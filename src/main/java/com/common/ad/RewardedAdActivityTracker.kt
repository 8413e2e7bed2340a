/*
 * On each activity resume, runs the base tracking callback first and then hands the resumed
 * activity to MaxRewardedAd.updateActivity.
 */
package com.common.ad

import android.app.Activity
import com.applovin.mediation.ads.MaxRewardedAd
import com.norvonor.lifecycle.ActivityTrackingCallbacks

class RewardedAdActivityTracker : ActivityTrackingCallbacks() {
    override fun onActivityResumed(activity: Activity) {
        super.onActivityResumed(activity)
        MaxRewardedAd.updateActivity(activity)
    }
}
