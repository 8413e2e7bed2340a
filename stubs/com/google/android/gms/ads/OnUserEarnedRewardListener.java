// Stand-in for Google Mobile Ads' OnUserEarnedRewardListener (play-services-ads is not served).
package com.google.android.gms.ads;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward();
}
