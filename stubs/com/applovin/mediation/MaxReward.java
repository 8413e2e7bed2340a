// Stand-in for AppLovin MAX's MaxReward (the SDK is not served): the reward for a watched
// rewarded placeholder.
package com.applovin.mediation;

public final class MaxReward {
}
