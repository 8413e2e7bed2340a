/*
 * One Observer class does three jobs, chosen by the kind passed in, and the companion holds one
 * shared instance per kind. Kind 0 fetches and saves the common config when true arrives. Kind 1,
 * on true, sets up and initializes the AppLovin SDK if it is not yet initialized; its callback
 * then sets privacy flags, creates AdUtil's ad loaders and, for a known non-VIP, passes false to
 * the app state's ad observer. Any other kind marks a foreground ad as showing when false arrives.
 */
package com.app.ui

import androidx.lifecycle.Observer
import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import com.apkfuns.logutils.LogUtils
import com.common.App
import com.common.AppStateObserver
import com.common.GlobalViewModel
import com.common.ad.AdUtil
import com.facebook.ads.AdSettings

/**
 * Observer 单例集合，按 kind 分派处理
 */
class AdObserver(private val kind: Int) : Observer<Any?> {

    companion object {
        val LOGIN_OBSERVER = AdObserver(0)
        val AD_INIT_OBSERVER = AdObserver(1)
        val AD_CONSENT_OBSERVER = AdObserver(2)
    }

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // A false value does nothing.
                if (value as Boolean) {
                    GlobalViewModel.sharedInstance.getAndSaveCommonConfigIfNeed()
                }
            }
            1 -> {
                // Compared with true instead of cast, so null or a non-Boolean value is ignored.
                if (value == true) {
                    val app = App.getInstance()
                    // Once the SDK reports itself initialized, later true values change nothing.
                    if (!AppLovinSdk.getInstance(app).isInitialized) {
                        AdSettings.setDataProcessingOptions(arrayOf<String>())
                        val sdk = AppLovinSdk.getInstance(app)
                        sdk.mediationProvider = "max"
                        val settings = sdk.settings
                        settings.isVerboseLogging = false
                        // Passes all five ad unit ids from AdUtil to be set up during
                        // initialization.
                        settings.setInitializationAdUnitIds(
                            listOf(
                                AdUtil.nativeAdUnitId,
                                AdUtil.bannerAdUnitId,
                                AdUtil.interstitialAdUnitId,
                                AdUtil.rewardedAdUnitId,
                                AdUtil.mrecAdUnitId
                            )
                        )
                        settings.isMuted = true
                        // The ad loaders are created in this callback, once the SDK reports
                        // initialization.
                        sdk.initializeSdk { configuration ->
                            LogUtils.i("AppLovinSdk initialize $configuration")
                            // Consent flags first, then the ad units of the app's ad manager.
                            AppLovinPrivacySettings.setHasUserConsent(true, app)
                            AppLovinPrivacySettings.setDoNotSell(false, app)
                            AppLovinPrivacySettings.setIsAgeRestrictedUser(false, app)
                            AdUtil.createHomeBannerLoader()
                            AdUtil.createInterstitialAd()
                            AdUtil.createMovieVerticalLoader()
                            AdUtil.createMovieHorizontalLoader()
                            AdUtil.createPauseVideoLoader()
                            AdUtil.createRewardedAd()
                            // Only a known non-VIP gets the first loads and the auto-refresh, as
                            // the VIP state's observer gives them.
                            if (GlobalViewModel.sharedInstance.vipStatus.value == false) AppStateObserver.adStateObserver.onChanged(false)
                        }
                    }
                }
            }
            else -> {
                // True or null leaves showingForegroundAd untouched.
                if (value == false) {
                    AdUtil.showingForegroundAd = true
                }
            }
        }
    }
}
