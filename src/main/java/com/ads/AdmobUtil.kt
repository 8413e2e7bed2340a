/*
 * Loads and shows interstitial, rewarded and native ads, tracking loading, showing and pending
 * flags for each kind. A show call that finds no loaded ad sets its pending flag and starts a load
 * unless one is running; a successful load's callback then retries the show on the current
 * activity. The full-screen callbacks drop the used ad on dismissal or a failed show and load the
 * next one. activityLifecycle tracks whether the targetActivityName activity is in front: rewarded
 * ads show only there, interstitials only elsewhere, and neither while vipStatus is true.
 * resumeTask shows an interstitial on return to the foreground, and getNativeAd hands inflated
 * native ad views to waiting callbacks.
 */
package com.ads

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.apkfuns.logutils.LogUtils
import com.norvonor.lifecycle.BaseActivityLifecycleCallbacks
import com.norvonor.util.ActivityStack
import com.norvonor.util.ToastUtil
import com.norvonor.util.ktx.getString
import com.common.App
import com.common.GlobalViewModel
import com.app.databinding.NativeAdBaseBinding
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.key.R
import com.safedk.android.internal.special.SpecialsBridge

class AdmobUtil {
    private var interstitialShowing = false// 插页广告展示中
    private var rewardedShowing = false // 激励广告展示中
    private var interstitialLoading = false// 插页广告加载中
    private var rewardedLoading = false // 激励广告加载中
    var bannerLoading = false // 横幅广告加载中
    /**
     * Still holds the previously started activity's name during onActivityStarted, which updates
     * it last.
     */
    private var currentActivityName: String? = null // 当前页面Activity名
    /**
     * Rewarded shows require this to be true and interstitial shows require it to be false.
     */
    private var onTargetActivity = false // 当前在存在广告Activity内
    var interstitialAd: InterstitialAd? = null // 插页广告
    var rewardedAd: RewardedAd? = null // 激励广告
    private var pendingInterstitialShow = false // 待显示插页广告标记
    private var pendingRewardedShow = false // 待显示激励广告标记

    var adEnabled = true // 广告功能开关

    // 展示激励广告的Activity类名
    var targetActivityName = ""

    // native ad views handed out, destroyed with the activity; callbacks waiting for a native ad
    val pendingListeners: MutableList<NativeAdView> = ArrayList()
    /**
     * Lambdas compare by identity, so adding a callback that is already waiting has no effect, and
     * only the first ad delivered reaches it.
     */
    val listenerSet: MutableSet<(View) -> Unit> = LinkedHashSet()
    /**
     * Set by a false emission and consumed by the next true one, so only a return to the
     * foreground triggers a show.
     */
    private var backgrounded = false
    /**
     * Attached to each interstitial in loadInterstitial; without it, dismissal would neither clear
     * interstitialAd nor start a reload.
     */
    private val interstitialCallback: FullScreenContentCallback =
        object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                interstitialAd = null
                interstitialShowing = false
                loadInterstitial()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                interstitialAd = null
                interstitialShowing = false //展示失败时需要直接释放标识符
                loadInterstitial()
            }

            override fun onAdShowedFullScreenContent() {
                // This is the only place the flag turns true, so the show guards do not block
                // between a show request and this callback.
                interstitialShowing = true
            }
        }
    private val rewardedCallback: FullScreenContentCallback = object : FullScreenContentCallback() {
        override fun onAdDismissedFullScreenContent() {
            rewardedAd = null
            rewardedShowing = false
            loadRewarded()
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            rewardedAd = null
            rewardedShowing = false //展示失败时需要直接释放标识符
            loadRewarded()
        }

        override fun onAdShowedFullScreenContent() {
            rewardedShowing = true
        }
    }
    private val rewardListener = OnUserEarnedRewardListener { }

    /**
     * Shows an interstitial on whichever activity is current when it runs, not the one that
     * scheduled it. It runs when the app comes back to the foreground (isFetchingData turns true
     * again after false).
     */
    val resumeTask = Observer<Boolean?> {
        if (it == false) backgrounded = true
        else if (it == true && backgrounded) {
            // Cleared before showing; for example, the emissions false, true, true show once, on
            // the first true.
            backgrounded = false
            showInterstitial(ActivityStack.getCurrentActivity())
        }
    }

    val activityLifecycle: BaseActivityLifecycleCallbacks = object : BaseActivityLifecycleCallbacks() {

        override fun onActivityResumed(activity: Activity) {
            onTargetActivity = (activity.javaClass.name == targetActivityName)
        }

        override fun onActivityStarted(activity: Activity) {
            onTargetActivity = (activity.javaClass.name == targetActivityName)
            // Passes only when the previous start had the same class name, for example when the
            // target returns from the background but not when it is entered from another activity;
            // the cast requires the target to be a FragmentActivity.
            if (onTargetActivity && currentActivityName == targetActivityName) {
                (activity as FragmentActivity).lifecycleScope.launchWhenResumed {
                    showRewardedAd(ActivityStack.getCurrentActivity())
                }
            }
            currentActivityName = activity.javaClass.getName()
        }
    }

    fun showRewardedAd(activity: Activity?) {
        // A blocked call returns before touching the pending flag, and a null vipStatus does not
        // block.
        if (interstitialShowing || rewardedShowing || !onTargetActivity || GlobalViewModel.instance.vipStatus.value == true) {
            return
        }
        val ad = rewardedAd
        if (ad != null) {
            pendingRewardedShow = false
            // With a null activity nothing shows, yet the ad stays loaded and the pending flag is
            // already cleared.
            if (activity != null) {
                SpecialsBridge.rewardedAdShow(ad, activity, rewardListener)
            }
        } else {
            LogUtils.i("A激励广告加载中")
            pendingRewardedShow = true
            if (!rewardedLoading) {
                loadRewarded()
            }
        }
    }

    /**
     * Loads unconditionally; only the show methods check whether a load is already running.
     */
    fun loadInterstitial() {
        interstitialLoading = true
        val request = AdRequest.Builder().build()
        InterstitialAd.load(App.context, getString(R.string.admob_interstitial_unit_id), request, object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                interstitialLoading = false
                interstitialAd = ad
                ad.fullScreenContentCallback = interstitialCallback
                // Retries on the activity that is current now, not the one first passed to the
                // show.
                if (pendingInterstitialShow) {
                    showInterstitial(ActivityStack.getCurrentActivity())
                }
            }

            // Leaves pendingInterstitialShow set and schedules no retry; the next show call starts
            // a new load.
            override fun onAdFailedToLoad(adError: LoadAdError) {
                interstitialLoading = false
                interstitialAd = null
            }

        })
    }

    fun loadRewarded() {
        rewardedLoading = true
        val request = AdRequest.Builder().build()
        RewardedAd.load(App.context, getString(R.string.admob_rewarded_unit_id), request, object : RewardedAdLoadCallback() {
            override fun onAdLoaded(ad: RewardedAd) {
                rewardedLoading = false
                rewardedAd = ad
                ad.fullScreenContentCallback = rewardedCallback
                if (pendingRewardedShow) {
                    showRewardedAd(ActivityStack.getCurrentActivity())
                }
            }

            // As with interstitials, pendingRewardedShow stays set and no retry starts; the
            // message is also passed to ToastUtil.d.
            override fun onAdFailedToLoad(adError: LoadAdError) {
                LogUtils.e("onAdFailedToLoad\n" +
                        "code = " + adError.code + "\n" +
                        "msg = " + adError.message)
                ToastUtil.d("A激励广告加载失败" + adError.message)
                rewardedAd = null
                rewardedLoading = false
            }
        })
    }

    fun showInterstitial(activity: Activity?) {
        // Same guard as showRewardedAd with the target check inverted, so interstitials never show
        // on the target activity.
        if (interstitialShowing || rewardedShowing || onTargetActivity || GlobalViewModel.instance.vipStatus.value == true) {
            return
        }
        val ad = interstitialAd
        if (ad != null) {
            pendingInterstitialShow = false
            if (activity != null && ad != null) {
                SpecialsBridge.interstitialAdShow(ad, activity)
            }
        } else {
            pendingInterstitialShow = true
            if (!interstitialLoading) {
                loadInterstitial()
            }
        }
    }

    /**
     * Loads a native ad for callback; the callback waits in listenerSet and is dropped from it by a
     * detached view, in which case the loaded ad is destroyed unused.
     */
    fun getNativeAd(callback: (View) -> Unit) {
        // Registered before loading so that delivery can tell, by the callback's presence, whether
        // it still waits.
        listenerSet.add(callback)
        val context = ActivityStack.getCurrentActivity() ?: App.context
        // remove() both claims the callback and reports whether it was waiting; if it was not, the
        // ad is destroyed without being delivered.
        AdLoader.Builder(context, getString(R.string.admob_native_unit_id)).forNativeAd { ad ->
            if (!listenerSet.remove(callback)) return@forNativeAd ad.destroy()
            // Inflated without a parent; the layout's root must be a NativeAdView for the cast
            // below.
            val binding = DataBindingUtil.inflate<NativeAdBaseBinding>(LayoutInflater.from(context),
                com.ads.R.layout.ad_movie_horizontal_native_a, null, false)
            binding.tvTitle.text = ad.headline
            binding.tvAdvertiser.text = ad.advertiser
            binding.btnCallToAction.text = ad.callToAction
            val view = binding.root as NativeAdView
            view.setNativeAd(ad)
            pendingListeners.add(view)
            callback(view)
        }.withAdListener(object : AdListener() {
            // The callback is dropped without being called, so the caller gets neither a view nor
            // an error.
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                listenerSet.remove(callback)
            }
        }).build().loadAd(AdRequest.Builder().build())
    }

    companion object {
        @JvmField
        var instance: AdmobUtil? = null
    }
}
