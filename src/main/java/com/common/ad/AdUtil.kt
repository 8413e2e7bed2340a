/*
 * Manages the app's AppLovin MAX ad placements from one singleton: banner views, one MREC view,
 * three pools of native ads, a single pause-video native ad, and one interstitial and one rewarded
 * full-screen ad. Loaders and full-screen ads are created lazily on their first load. Their
 * listeners update shared counters, flags and pools, and each failed load launches a retry
 * coroutine on a shared scope. A lifecycle callback tracks whether the detail activity is in
 * front, which gates showRewardedAd and showInterstitialAd. startAutoRefresh polls every ten
 * seconds to top up placements and recycle overused native views, and releaseAllAds tears
 * everything down and resets the shared state.
 */
package com.common.ad

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.apkfuns.logutils.LogUtils
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.ads.MaxRewardedAd
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.norvonor.lifecycle.BaseActivityLifecycleCallbacks
import com.norvonor.util.ActivityStack
import com.norvonor.util.ToastUtil
import com.norvonor.util.ktx.dpToPx
import com.norvonor.util.ktx.getString
import com.norvonor.util.ktx.removeFromParent
import com.common.App
import com.common.EventUtil
import com.common.GlobalViewModel
import com.common.PreferenceStore
import com.common.R
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

object AdUtil {
    /**
     * Read once from string resources when the object is first initialised, so a changed resource
     * only takes effect in a new process.
     */
    val nativeAdUnitId: String = getString(com.key.R.string.applovin_ad_unit_native)
    val bannerAdUnitId: String = getString(com.key.R.string.applovin_ad_unit_banner)
    val interstitialAdUnitId: String = getString(com.key.R.string.applovin_ad_unit_interstitial)
    val rewardedAdUnitId: String = getString(com.key.R.string.applovin_ad_unit_rewarded)
    val mrecAdUnitId: String = getString(com.key.R.string.applovin_ad_unit_mrec)

    /**
     * Shared scope with no parent job for retry, auto-refresh and countdown coroutines. Its
     * coroutines run until they are cancelled one by one, which releaseAllAds does through the
     * stored Job references.
     */
    internal val coroutineScope = CoroutineScope(Dispatchers.Default)
    /**
     * Must hold the detail activity's fully qualified class name before that activity starts.
     * activityLifecycle compares every activity's javaClass.name with it, and onActivityStarted
     * also cuts a package prefix out of it.
     */
    var detailActivityName = ""

    /**
     * One-shot gates consumed by the first call that reaches them: firstInterstitialCheck by
     * showInterstitialAd, firstDetailCheck by showRewardedAd. activityLifecycle re-arms
     * firstDetailCheck on each fresh entry into the detail activity.
     */
    var firstInterstitialCheck = true
    var firstDetailCheck = true
    /**
     * Epoch-millisecond times of the last load request. refresh*IfNeeded reloads only when more
     * than 120000 ms (two minutes) have passed since then, and releaseAllAds resets these to 0 so
     * the next refresh may fire at once.
     */
    var lastRewardedLoadTime = 0L
    var lastInterstitialLoadTime = 0L

    /**
     * Every view built by createBannerAd is kept here so runAutoRefresh can stop at three and
     * releaseAllAds can detach and destroy them.
     */
    val bannerViews = ArrayList<MaxAdView>()

    /**
     * One listener shared by all banner views. It only logs clicks, so a failed banner load leaves
     * the view empty and no retry is scheduled.
     */
    private val bannerAdListener = object : MaxAdViewAdListener {
        override fun onAdExpanded(ad: MaxAd?) {

        }

        override fun onAdCollapsed(ad: MaxAd?) {

        }

        override fun onAdLoaded(ad: MaxAd?) {

        }

        override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {

        }

        override fun onAdDisplayed(ad: MaxAd?) {

        }

        override fun onAdHidden(ad: MaxAd?) {

        }

        override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {

        }

        override fun onAdClicked(ad: MaxAd?) {
            EventUtil.logClickAd("banner", ad?.toString())
        }

    }

    /**
     * Builds a banner with full parent width, 50dp height and bottom gravity, starts its single
     * load and registers it in bannerViews. The caller attaches the returned view, while
     * releaseAllAds later detaches and destroys it.
     */
    fun createBannerAd(): MaxAdView {
        val result = MaxAdView(bannerAdUnitId, MaxAdFormat.BANNER, App.instance)
        result.setListener(bannerAdListener)
        // 宽度与父视图相同; 高为 50dp
        val width = ViewGroup.LayoutParams.MATCH_PARENT
        // FrameLayout params carry the bottom gravity, so the view is laid out as intended only
        // inside a FrameLayout-compatible parent.
        val heightPx = dpToPx(50)
        val layoutParams = FrameLayout.LayoutParams(width, heightPx)
        layoutParams.gravity = Gravity.BOTTOM
        result.layoutParams = layoutParams
        // Set background or background color for banners to be fully functional
        result.setBackgroundColor(Color.TRANSPARENT)
        result.setGravity(Gravity.CENTER)
        // Auto-refresh is off, so this view keeps whatever the single loadAd below returns.
        // Additional banners come only from runAutoRefresh building new views.
        result.stopAutoRefresh()
        result.loadAd()
        bannerViews.add(result)
        return result
    }

    /**
     * Holds the one MREC view. runAutoRefresh builds a new one only while this is null.
     */
    var mrecView: MaxAdView? = null

    /**
     * Builds a 250dp-high MREC view with wrap-content width and bottom gravity, starts one load
     * with auto-refresh off, and stores the view in mrecView.
     */
    fun createMrecAd(): MaxAdView {
        val result = MaxAdView(mrecAdUnitId, MaxAdFormat.MREC, App.instance)
        result.setListener(object : MaxAdViewAdListener {
            override fun onAdExpanded(ad: MaxAd?) {

            }

            override fun onAdCollapsed(ad: MaxAd?) {

            }

            override fun onAdLoaded(ad: MaxAd?) {

            }

            override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {

            }

            override fun onAdDisplayed(ad: MaxAd?) {

            }

            override fun onAdHidden(ad: MaxAd?) {

            }

            override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {

            }

            override fun onAdClicked(ad: MaxAd?) {
                EventUtil.logClickAd("mrec", ad?.toString())
            }

        })
        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            dpToPx(250)
        )
        layoutParams.gravity = Gravity.BOTTOM
        result.layoutParams = layoutParams
        result.setGravity(Gravity.CENTER)
        result.setBackgroundColor(Color.TRANSPARENT)
        result.stopAutoRefresh()
        result.loadAd()
        mrecView = result
        return result
    }

    /**
     * Tears everything down in dependency order. Observers go first so no isFetchingData change
     * restarts a countdown, then coroutine jobs, then full-screen ads and native and banner views,
     * and finally every counter, flag and timestamp returns to its initial value so later loads
     * behave as on first use.
     */
    fun releaseAllAds() {
        // 先移除所有观察者
        GlobalViewModel.sharedInstance.isFetchingData.removeObserver(interstitialStateObserver)
        GlobalViewModel.sharedInstance.isFetchingData.removeObserver(rewardedStateObserver)

        // Cancelling every job before anything is destroyed keeps retry, countdown and
        // auto-refresh coroutines from acting on state that is being cleared below.
        rewardedRetryJob?.cancel()
        interstitialRetryJob?.cancel()
        pauseVideoRetryJob?.cancel()
        homeBannerRetryJob?.cancel()
        movieVerticalRetryJob?.cancel()
        movieHorizontalRetryJob?.cancel()
        autoRefreshJob?.cancel()
        pendingJob?.cancel()
        rewardedCountDownJob?.cancel()

        rewardedRetryJob = null
        interstitialRetryJob = null
        pauseVideoRetryJob = null
        homeBannerRetryJob = null
        movieVerticalRetryJob = null
        movieHorizontalRetryJob = null
        autoRefreshJob = null
        pendingJob = null
        rewardedCountDownJob = null

        interstitialAd?.destroy()
        interstitialAd = null

        rewardedAd?.destroy()
        rewardedAd = null

        // Each view is removed from its parent before destroy so no layout keeps showing a
        // destroyed ad view.
        for (bannerAdView in bannerViews) {
            val parent = bannerAdView.parent
            if (parent is ViewGroup) {
                parent.removeView(bannerAdView)
            }
            bannerAdView.destroy()
        }
        bannerViews.clear()

        mrecView?.also { mrec ->
            val parent = mrec.parent
            if (parent is ViewGroup) {
                parent.removeView(mrec)
            }
            mrec.destroy()
        }

        // Native ads are destroyed through the loader that produced them, so the ads are released
        // before their loader is destroyed and nulled below.
        pauseVideoAd?.also {
            val view = it.view
            val parent = view.parent
            if (parent is ViewGroup) {
                parent.removeView(view)
            }
            pauseVideoLoader?.destroy(it.adInfo)
        }
        pauseVideoAd = null

        shownPauseVideoAd?.also {
            val view = it.view
            val parent = view.parent
            if (parent is ViewGroup) {
                parent.removeView(view)
            }
            pauseVideoLoader?.destroy(it.adInfo)
        }
        shownPauseVideoAd = null

        // The loader goes only after both pause ads have been destroyed through it.
        pauseVideoLoader?.destroy()
        pauseVideoLoader = null

        for (ad in homeBannerNatives) {
            val view = ad.view
            val parent = view.parent
            if (parent is ViewGroup) {
                parent.removeView(view)
            }
            homeBannerLoader?.destroy(ad.adInfo)
        }
        homeBannerNatives.clear()
        homeBannerLoader?.destroy()
        homeBannerLoader = null

        for (ad in movieVerticalNatives) {
            val view = ad.view
            val parent = view.parent
            if (parent is ViewGroup) {
                parent.removeView(view)
            }
            movieVerticalLoader?.destroy(ad.adInfo)
        }
        movieVerticalNatives.clear()
        movieVerticalLoader?.destroy()
        movieVerticalLoader = null

        for (ad in movieHorizontalNatives) {
            val view = ad.view
            val parent = view.parent
            if (parent is ViewGroup) {
                parent.removeView(view)
            }
            movieHorizontalLoader?.destroy(ad.adInfo)
        }
        movieHorizontalNatives.clear()
        movieHorizontalLoader?.destroy()
        movieHorizontalLoader = null

        // Pending view callbacks are dropped. A screen still waiting for a native ad receives
        // nothing until it registers again.
        verticalCallbacks.clear()
        horizontalCallbacks.clear()
        homeBannerCallbacks.clear()

        pauseVideoReadyCallback = null
        vipDialogCallback = null

        pauseVideoLoading = false
        movieVerticalLoading = false
        movieHorizontalLoading = false

        // Zero pending counts stop any chained reload in the native listeners. Zero fail counts
        // re-enable the auto-refresh conditions, which load only while a placement has no recorded
        // failure.
        homeBannerPendingCount = 0
        movieVerticalPendingCount = 0
        movieHorizontalPendingCount = 0

        rewardedLoadFailCount = 0
        interstitialLoadFailCount = 0
        homeBannerLoadFailCount = 0
        pauseVideoLoadFailCount = 0
        movieVerticalLoadFailCount = 0
        movieHorizontalLoadFailCount = 0

        interstitialLoading = false
        rewardedLoading = false
        rewardedShowing = false
        interstitialShowing = false

        // Clearing the pending show times prevents a load finishing later from showing a
        // full-screen ad that was requested before the release.
        pendingRewardedShowTime = 0L
        pendingInterstitialShowTime = 0L
        lastRewardedLoadTime = 0L
        lastInterstitialLoadTime = 0L
    }

    /**
     * Detaches the bean's view and destroys its ad through movieVerticalLoader. When that loader
     * is null, only the detach happens.
     */
    fun destroyNativeAd(ad: NativeAdBean) {
        LogUtils.i("destroyNativeAd $ad")
        // 先从父视图移除再销毁
        ad.view.removeFromParent()
        movieVerticalLoader?.destroy(ad.adInfo)
    }

    // region 大Native广告位 ---------------------------------------------------------------------------------------------------------------------
    private var homeBannerLoader: MaxNativeAdLoader? = null // 首页大Banner原生广告
    /**
     * Each placement owns its own loader, so callbacks and pools for one placement never receive
     * ads loaded for another.
     */
    private var movieVerticalLoader: MaxNativeAdLoader? = null // 电影播放界面大竖版原生广告

    private var movieHorizontalLoader: MaxNativeAdLoader? = null // 电影播放界面小横版原生广告

    /**
     * Counts consecutive load failures per placement. Each failure callback increments its count
     * before launching a retry, and each success sets it back to 0. Auto-refresh and
     * refresh*IfNeeded skip a placement while its count is non-zero, leaving reloads to the retry
     * job.
     */
    internal var rewardedLoadFailCount = 0
    internal var interstitialLoadFailCount = 0
    internal var homeBannerLoadFailCount = 0
    internal var pauseVideoLoadFailCount = 0
    internal var movieVerticalLoadFailCount = 0
    internal var movieHorizontalLoadFailCount = 0

    /**
     * At most one retry job runs per placement, because every failure callback cancels the
     * previous job before storing the new one.
     */
    private var rewardedRetryJob: Job? = null
    private var interstitialRetryJob: Job? = null
    private var pauseVideoRetryJob: Job? = null
    private var homeBannerRetryJob: Job? = null
    private var movieVerticalRetryJob: Job? = null
    private var movieHorizontalRetryJob: Job? = null

    /**
     * Handle for the ten-second loop. startAutoRefresh cancels it before starting a new loop, so
     * only one runs.
     */
    internal var autoRefreshJob: Job? = null // 自动刷新
    internal var pendingJob: Job? = null
    /**
     * Countdown that ends in showRewardedAd. It restarts on every rewarded hide or skip and is
     * cancelled when the detail activity stops.
     */
    private var rewardedCountDownJob: Job? = null // 激励广告倒计时

    /**
     * True from a loadAd call until its loaded or failed callback. Auto-refresh checks these so it
     * never issues a second request on the same loader.
     */
    var pauseVideoLoading = false
    private var movieVerticalLoading = false
    private var movieHorizontalLoading = false

    /**
     * Ads still wanted per pool. Each successful load decrements the count and chains another load
     * while it stays above 0. Example: a count of 2 and one load call decrements to 1 and loads
     * again on the first success, then decrements to 0 on the second success and stops. A failure
     * leaves the count unchanged, so the retry keeps serving the same request.
     */
    var homeBannerPendingCount = 0
    var movieVerticalPendingCount = 0
    var movieHorizontalPendingCount = 0

    /**
     * Creates the home-banner loader only once. Its listener appends each loaded ad to
     * homeBannerNatives and passes the view to the oldest waiting callback, if there is one.
     */
    fun createHomeBannerLoader() {
        if (homeBannerLoader != null) return
        val adManager = MaxNativeAdLoader(nativeAdUnitId, App.instance)
        adManager.setNativeAdListener(object : MaxNativeAdListener() {
            override fun onNativeAdLoaded(adView: MaxNativeAdView?, maxAd: MaxAd?) {
                LogUtils.i("HomeBanner onNativeAdLoaded")
                homeBannerLoadFailCount = 0
                if (adView != null && maxAd != null) {
                    // Only a load with both a view and an ad decrements the count. A null result
                    // still reaches the reload check below with the same count, so another load is
                    // issued.
                    if (homeBannerPendingCount > 0) homeBannerPendingCount--

                    val nativeAdBean = NativeAdBean(maxAd, adView)
                    homeBannerNatives.add(nativeAdBean)

                    // LinkedHashSet iterates in insertion order, so the oldest waiting callback
                    // receives the view. The callback is removed so it is never called twice, and
                    // the bean stays in the pool either way.
                    val it = homeBannerCallbacks.iterator()
                    if (it.hasNext()) {
                        it.next().invoke(nativeAdBean.view)
                        it.remove()
                        // Counts this handout as a display. startAutoRefresh compares showCount
                        // with the recycle limits.
                        nativeAdBean.showCount++
                    }
                }

                if (homeBannerPendingCount > 0) {
                    loadHomeBannerAd()
                }
            }

            override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
                LogUtils.e("HomeBannerAd onNativeAdLoadFailed $error \n${error.waterfall}")
                // Replacing the previous retry job means repeated failures never stack retry
                // coroutines.
                homeBannerRetryJob?.cancel()
                homeBannerLoadFailCount++
                homeBannerRetryJob = coroutineScope.launch {
                    retryHomeBannerAd()
                }
            }

            override fun onNativeAdClicked(maxAd: MaxAd?) {
                EventUtil.logClickAd("home_banner", maxAd?.toString())
            }
        })
        homeBannerLoader = adManager
    }

    /**
     * Loaded home-banner ads that can be handed out. Within this object, entries leave the pool
     * only through the recycle step in startAutoRefresh or through releaseAllAds.
     */
    val homeBannerNatives = ArrayList<NativeAdBean>()
    /**
     * Beans taken out of a pool whose views may still be on screen. startAutoRefresh destroys each
     * one after its view loses its parent, and the set keeps a bean from being queued twice.
     */
    private val pendingDestroyNatives = LinkedHashSet<NativeAdBean>()
    /**
     * Consumers waiting for the next loaded view of each kind. Being a set, the same lambda
     * instance registered twice is kept only once.
     */
    val verticalCallbacks = LinkedHashSet<(MaxNativeAdView) -> Unit>()
    val horizontalCallbacks = LinkedHashSet<(MaxNativeAdView) -> Unit>()
    val homeBannerCallbacks = LinkedHashSet<(MaxNativeAdView) -> Unit>()
    /**
     * Seconds shown before the rewarded ad, posted by startRewardedAdCountDown. A value of -1
     * means no countdown is running.
     */
    val countDownSeconds = MutableLiveData(-1)

    /**
     * Creates the interstitial only once, bound to the activity that is on top of ActivityStack at
     * that moment, and registers interstitialStateObserver on isFetchingData.
     */
    fun createInterstitialAd() {
        if (interstitialAd != null) return
        // The ad keeps the activity passed here. Later shows use the same instance until
        // releaseAllAds destroys it.
        interstitialAd = MaxInterstitialAd(interstitialAdUnitId, ActivityStack.getCurrentActivity())
        interstitialAd?.setListener(object : MaxAdListener {
            override fun onAdLoaded(maxAd: MaxAd?) {
                LogUtils.i("InterstitialAd onAdLoaded $pendingInterstitialShowTime")

                interstitialLoading = false
                interstitialLoadFailCount = 0
                // A show request that arrived before the ad was ready is honoured now. The time is
                // cleared first, so if showInterstitialAd refuses, the request is not repeated on
                // a later load.
                if (pendingInterstitialShowTime > 0L) {
                    pendingInterstitialShowTime = 0L
                    showInterstitialAd()
                }
            }

            override fun onAdDisplayed(maxAd: MaxAd?) {
                LogUtils.i("InterstitialAd onAdDisplayed")
                // Shown on every display so the user knows the app returns after the ad.
                ToastUtil.show("Returning to the App after the AD ends", Toast.LENGTH_LONG)
                interstitialShowing = true

                EventUtil.logShowAd("interstitial", "success", maxAd?.toString())
            }

            override fun onAdHidden(maxAd: MaxAd?) {
                LogUtils.i("InterstitialAd onAdHidden")
                interstitialShowing = false
                // 记录广告关闭时间, 再加载新的插屏
                lastForegroundAdTime = System.currentTimeMillis()
                loadInterstitialAd()
            }

            override fun onAdClicked(maxAd: MaxAd?) {
                LogUtils.d("InterstitialAd onAdClicked")
                EventUtil.logClickAd("interstitial", maxAd?.toString())
            }

            override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
                LogUtils.e("InterstitialAd onAdLoadFailed\ncode = ${error?.code}\nmsg = ${error?.message}")
                interstitialLoading = false
                interstitialRetryJob?.cancel()
                interstitialLoadFailCount++
                interstitialRetryJob = coroutineScope.launch {
                    retryLoadInterstitialAd()
                }
            }

            override fun onAdDisplayFailed(maxAd: MaxAd?, error: MaxError?) {
                LogUtils.e("InterstitialAd onAdDisplayFailed\ncode = ${error?.code}\nmsg = ${error?.message}")
                // A display failure clears the showing flag and reloads, but leaves the cooldown
                // clock unchanged, so the next show is not delayed by a cooldown.
                interstitialShowing = false
                loadInterstitialAd()

                EventUtil.logShowAd("interstitial", "fail", maxAd?.toString())
            }
        })
        try {
            // LiveData.observeForever throws when called off the main thread. The try block means
            // the ad is still created in that case, but without the observer.
            GlobalViewModel.sharedInstance.isFetchingData.observeForever(interstitialStateObserver)
        } catch (e: Exception) {
            LogUtils.e(e)
        }
    }

    /**
     * Follows the home-banner pattern for the vertical pool. In addition, both callbacks clear
     * movieVerticalLoading so auto-refresh may request again.
     */
    fun createMovieVerticalLoader() {
        if (movieVerticalLoader != null) return
        val adManager = MaxNativeAdLoader(nativeAdUnitId, App.instance)
        adManager.setNativeAdListener(object : MaxNativeAdListener() {
            override fun onNativeAdLoaded(adView: MaxNativeAdView?, maxAd: MaxAd?) {
                LogUtils.i("MovieVertical onNativeAdLoaded")
                movieVerticalLoading = false
                movieVerticalLoadFailCount = 0
                if (adView != null && maxAd != null) {
                    if (movieVerticalPendingCount > 0) movieVerticalPendingCount--

                    val nativeAdBean = NativeAdBean(maxAd, adView)
                    movieVerticalNatives.add(nativeAdBean)

                    val it = verticalCallbacks.iterator()
                    if (it.hasNext()) {
                        it.next().invoke(nativeAdBean.view)
                        it.remove()
                        nativeAdBean.showCount++
                    }
                }

                // Chains the next load until the pending count reaches 0. This runs even when the
                // result was null, so that case also retries.
                if (movieVerticalPendingCount > 0) {
                    loadMovieVerticalAd()
                }
            }

            override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
                LogUtils.e("MovieVertical onNativeAdLoadFailed $error \n${error.waterfall}")
                movieVerticalLoading = false
                movieVerticalRetryJob?.cancel()
                movieVerticalLoadFailCount++
                movieVerticalRetryJob = coroutineScope.launch {
                    retryMovieVerticalAd()
                }
            }

            override fun onNativeAdClicked(maxAd: MaxAd?) {
                EventUtil.logClickAd("movie_vertical", maxAd?.toString())
            }
        })
        movieVerticalLoader = adManager
    }

    val movieVerticalNatives = ArrayList<NativeAdBean>()

    /**
     * Same pattern as createMovieVerticalLoader, feeding movieHorizontalNatives and
     * horizontalCallbacks.
     */
    fun createMovieHorizontalLoader() {
        if (movieHorizontalLoader != null) return
        val adManager = MaxNativeAdLoader(nativeAdUnitId, App.instance)
        adManager.setNativeAdListener(object : MaxNativeAdListener() {
            override fun onNativeAdLoaded(adView: MaxNativeAdView?, maxAd: MaxAd?) {
                LogUtils.i("MovieHorizontal onNativeAdLoaded")
                movieHorizontalLoading = false
                movieHorizontalLoadFailCount = 0
                if (adView != null && maxAd != null) {
                    if (movieHorizontalPendingCount > 0) movieHorizontalPendingCount--

                    val nativeAdBean = NativeAdBean(maxAd, adView)
                    movieHorizontalNatives.add(nativeAdBean)

                    // The oldest waiting horizontal callback takes this view and is removed, and
                    // the handout counts as one show.
                    val it = horizontalCallbacks.iterator()
                    if (it.hasNext()) {
                        it.next().invoke(nativeAdBean.view)
                        it.remove()
                        nativeAdBean.showCount++
                    }
                }

                if (movieHorizontalPendingCount > 0) {
                    loadMovieHorizontalAd()
                }
            }

            override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
                LogUtils.e("MovieHorizontal onNativeAdLoadFailed $error \n${error.waterfall}")
                movieHorizontalLoading = false
                movieHorizontalRetryJob?.cancel()
                movieHorizontalLoadFailCount++
                movieHorizontalRetryJob = coroutineScope.launch {
                    retryMovieHorizontalAd()
                }
            }

            override fun onNativeAdClicked(maxAd: MaxAd?) {
                EventUtil.logClickAd("movie_horizontal", maxAd?.toString())
            }
        })
        movieHorizontalLoader = adManager
    }

    val movieHorizontalNatives = ArrayList<NativeAdBean>()

    // region 全屏广告位 ---------------------------------------------------------------------------------------------------------------------
    private var interstitialAd: MaxInterstitialAd? = null
    private var rewardedAd: MaxRewardedAd? = null
    /**
     * Loading flags are cleared by the listeners. A showing flag is true from onAdDisplayed until
     * the ad is hidden or fails to display, and while either showing flag is set, neither show
     * method presents a full-screen ad.
     */
    private var interstitialLoading = false
    private var interstitialShowing = false
    private var rewardedLoading = false
    private var rewardedShowing = false
    private var pendingRewardedShowTime = 0L // 激励广告未就绪时请求展示的时间, 加载完成后补展示
    private var pendingInterstitialShowTime = 0L // 插屏广告未就绪时请求展示的时间, 加载完成后补展示

    /**
     * Creates the single pause-video loader. Unlike the pools, each loaded ad replaces
     * pauseVideoAd and is passed to pauseVideoReadyCallback, which stays set for later loads.
     */
    fun createPauseVideoLoader() {
        if (pauseVideoLoader != null) return
        pauseVideoLoader = MaxNativeAdLoader(nativeAdUnitId, App.instance).also { adManager ->
            adManager.setNativeAdListener(object : MaxNativeAdListener() {
                override fun onNativeAdLoaded(adView: MaxNativeAdView?, maxAd: MaxAd?) {
                    pauseVideoLoading = false
                    pauseVideoLoadFailCount = 0
                    // A success without a view or ad clears the loading flag and fail count but
                    // stores nothing. If pauseVideoAd is still null, runAutoRefresh requests again
                    // on its next tick.
                    if (adView == null || maxAd == null) return
                    pauseVideoAd = NativeAdBean(maxAd, adView)
                    pauseVideoReadyCallback?.invoke(adView)
                }

                override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
                    LogUtils.e("PauseVideoAd onNativeAdLoadFailed $error \n${error.waterfall}")
                    pauseVideoLoading = false
                    pauseVideoRetryJob?.cancel()
                    pauseVideoLoadFailCount++
                    pauseVideoRetryJob = coroutineScope.launch {
                        retryPauseVideoAd()
                    }
                }

                override fun onNativeAdClicked(maxAd: MaxAd?) {
                    EventUtil.logClickAd("pause_video", maxAd?.toString())
                }
            })
        }
    }

    var pauseVideoAd: NativeAdBean? = null // 暂停视频广告

    /**
     * A pause ad that has been shown and taken off screen. It waits here until startAutoRefresh
     * destroys it, while pauseVideoAd holds its replacement.
     */
    var shownPauseVideoAd: NativeAdBean? = null

    var pauseVideoLoader: MaxNativeAdLoader? = null

    var pauseVideoReadyCallback: ((MaxNativeAdView) -> Unit)? = null // 暂停广告加载回调

    var vipDialogCallback: (() -> Unit)? = null // vip弹窗回调

    private var vipDialogPending = false // true 为 vip 弹框待激励广告关闭后再回调

    /**
     * Obtains the rewarded ad once via MaxRewardedAd.getInstance for the unit and the current
     * activity, sets its listener and observes isFetchingData. The observer registration is
     * guarded the same way as in createInterstitialAd.
     */
    fun createRewardedAd() {
        if (rewardedAd != null) return
        rewardedAd = MaxRewardedAd.getInstance(rewardedAdUnitId, ActivityStack.getCurrentActivity())
        rewardedAd?.setListener(object : MaxRewardedAdListener {
            override fun onAdLoaded(maxAd: MaxAd?) {
                LogUtils.i("RewardedAd onAdLoaded $pendingRewardedShowTime")
                rewardedLoading = false
                rewardedLoadFailCount = 0
                // Honours a show request made before the ad was ready. Clearing the time first
                // means a refused show is not retried on later loads.
                if (pendingRewardedShowTime > 0L) {
                    pendingRewardedShowTime = 0L
                    showRewardedAd()
                }
            }

            override fun onAdDisplayed(maxAd: MaxAd?) {
                LogUtils.i("RewardedAd onAdDisplayed")
                // Shown on each display so the user knows playback resumes after the ad.
                ToastUtil.show("The movie/TV will start after the AD ends", Toast.LENGTH_LONG)
                rewardedShowing = true

                EventUtil.logShowAd("rewarded", "success", maxAd?.toString())
            }

            // The close time goes to one of two cooldown clocks: lastForegroundAdTime when
            // showingForegroundAd was set, and lastDetailAdTime otherwise. showRewardedAd reads
            // the clock chosen by the same flag. lastRewardedHideTime separately blocks another
            // show within one second.
            override fun onAdHidden(maxAd: MaxAd?) {
                LogUtils.i("RewardedAd onAdHidden")
                rewardedShowing = false
                val currentTimeMillis = System.currentTimeMillis()
                if (showingForegroundAd) {
                    lastForegroundAdTime = currentTimeMillis
                    // Cleared here, so the flag must be set again before each foreground show.
                    showingForegroundAd = false
                } else {
                    lastDetailAdTime = currentTimeMillis
                }
                lastRewardedHideTime = currentTimeMillis
                loadRewardedAd()
                // The countdown restarts so the next rewarded show is scheduled from this close.
                // The VIP callback runs only if showRewardedAd marked it pending and the stored
                // preference allows it, with the preference defaulting to true.
                startRewardedAdCountDown()
                if (vipDialogPending) {
                    vipDialogPending = false
                    if (PreferenceStore.kv.getBoolean("show_vip_dialog_after_hide_ad", true)) {
                        vipDialogCallback?.invoke()
                    }
                }
            }

            override fun onAdClicked(maxAd: MaxAd?) {
                EventUtil.logClickAd("rewarded", maxAd?.toString())
            }

            // No retry happens while rewardedLoadFailCount is non-zero, except through this job.
            // Refresh paths skip the rewarded ad until a load succeeds.
            override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
                LogUtils.e("RewardedAd onAdLoadFailed\ncode = ${error?.code}\nmsg = ${error?.message}")
                rewardedLoading = false
                rewardedRetryJob?.cancel()
                rewardedLoadFailCount++
                rewardedRetryJob = coroutineScope.launch {
                    retryLoadRewardedAd()
                }
            }

            // A display failure reloads and restarts the countdown like a hide, but updates no
            // cooldown clock and leaves vipDialogPending as it was.
            override fun onAdDisplayFailed(maxAd: MaxAd?, error: MaxError?) {
                LogUtils.e("RewardedAd onAdDisplayFailed\ncode = ${error?.code}\nmsg = ${error?.message}")
                rewardedShowing = false
                loadRewardedAd()
                startRewardedAdCountDown()

                EventUtil.logShowAd("rewarded", "fail", maxAd?.toString())
            }

            override fun onUserRewarded(maxAd: MaxAd?, maxReward: MaxReward?) {

            }

            override fun onRewardedVideoStarted(maxAd: MaxAd?) {

            }

            // Logs completion with the ad description under ad_info when there is one, and
            // otherwise with an empty map.
            override fun onRewardedVideoCompleted(maxAd: MaxAd?) {
                val adInfo = maxAd?.toString()
                val params = HashMap<String, String>()
                if (adInfo != null) {
                    params["ad_info"] = adInfo
                }
                EventUtil.logEventInternal("rewarded_completed", params)
            }
        })
        try {
            GlobalViewModel.sharedInstance.isFetchingData.observeForever(rewardedStateObserver)
        } catch (e: Exception) {
            LogUtils.e(e)
        }
    }

    /**
     * Tracks the detail activity. Creating it records the instance and re-arms firstDetailCheck
     * only on a fresh start, starting or resuming any activity sets inDetailPage, stopping the
     * detail activity cancels the countdown, and destroying that same instance drops
     * vipDialogCallback.
     */
    val activityLifecycle = object : BaseActivityLifecycleCallbacks() {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            if (activity.javaClass.name == detailActivityName) {
                // Identity of this instance, so onActivityDestroyed clears the callback only for
                // the most recently created detail instance.
                detailActivityHash = System.identityHashCode(activity)
                if (savedInstanceState == null) {
                    LogUtils.i("activityLifecycle firstInDetail = true") // 只在首次进入影片详情页时计数; 重建不计数
                    firstDetailCheck = true
                }
            }
        }

        override fun onActivityResumed(activity: Activity) {
            // Recomputed on every resume so the flag is correct after returning from another
            // activity.
            inDetailPage = activity.javaClass.name == detailActivityName
        }

        override fun onActivityStarted(activity: Activity) {
            inDetailPage = activity.javaClass.name == detailActivityName
            // 进入详情页时触发激励广告
            if (inDetailPage) {
                // The previously started activity, because lastActivityName is written only at the
                // end of this method.
                val lastName = lastActivityName
                // 要求要么 lastName为空, 要么lastName与详情页同包名
                var showAd = true
                if (!lastName.isNullOrBlank()) {
                    try {
                        // The prefix is the name up to its second dot. For a.b.c.Detail,
                        // firstNameEnd is 1, packageBoundary is 3 and the prefix is a.b, so the ad
                        // shows only if the previous activity's name starts with a.b. With fewer
                        // than two dots, substring throws, the exception is logged and showAd
                        // stays true.
                        val firstNameEnd = detailActivityName.indexOf('.')
                        val packageBoundary = detailActivityName.indexOf(
                            '.', firstNameEnd + 1
                        )
                        val packageLen = detailActivityName.substring(0, packageBoundary)
                        showAd = lastName.startsWith(packageLen)
                    } catch (e: Exception) {
                        LogUtils.e(e)
                    }
                }
                if (showAd) {
                    // Requires the detail activity to be a FragmentActivity. launchWhenResumed
                    // defers showRewardedAd until the resume, by which time inDetailPage has been
                    // set again.
                    activity as FragmentActivity
                    activity.lifecycleScope.launchWhenResumed {
                        showRewardedAd()
                    }
                }
            }
            // Written after the check so that check compares against the previous activity rather
            // than this one.
            lastActivityName = activity.javaClass.name
        }

        override fun onActivityStopped(activity: Activity) {
            if (activity.javaClass.name == detailActivityName) {
                LogUtils.i("")
                rewardedCountDownJob?.cancel()
                rewardedCountDownJob = null
                // Posting -1 hides any visible countdown. The next hide or skip starts a fresh
                // one.
                countDownSeconds.postValue(-1)
            }
        }

        override fun onActivityDestroyed(activity: Activity) {
            // 详情页实例销毁时, 清空vip弹窗回调
            if (System.identityHashCode(activity) == detailActivityHash) {
                // Stops a callback that belongs to the destroyed detail screen from being invoked
                // after a later ad closes.
                vipDialogCallback = null
            }
        }
    }
    private var detailActivityHash = 0
    /**
     * Time of the last rewarded close. A value of 0 means never, and showRewardedAd then applies
     * no one-second block.
     */
    private var lastRewardedHideTime = 0L
    private var lastDetailAdTime = 0L
    private var inDetailPage = false
    private var lastActivityName: String? = null
    /**
     * Public flag that selects the foreground cooldown clock and length in showRewardedAd. It is
     * cleared when the rewarded ad hides.
     */
    var showingForegroundAd = false
    /**
     * Shared by interstitial hides and foreground rewarded hides, so either one starts the same
     * cooldown.
     */
    private var lastForegroundAdTime = 0L

    /**
     * Creates the loader on demand and requests one ad into a fresh view inflated from the banner
     * layout. The result arrives in the loader's listener rather than as a return value, and no
     * loading flag exists for this placement.
     */
    fun loadHomeBannerAd() {
        if (homeBannerLoader == null) createHomeBannerLoader()
        homeBannerLoader?.loadAd(
            MaxNativeAdView(
                MaxNativeAdViewBinder.Builder(R.layout.ad_banner_native)
                    .setTitleTextViewId(R.id.tvTitle)
                    .setAdvertiserTextViewId(R.id.tvAdvertiser)
                    .setMediaContentViewGroupId(R.id.mediaView)
                    .setOptionsContentViewGroupId(R.id.optionsView)
                    .build(), App.instance))
    }

    fun loadInterstitialAd() {
        LogUtils.i("loadInterstitialAd\nisInterstitialLoading = $interstitialLoading\nisInterstitialShowing = $interstitialShowing")
        if (interstitialAd == null) createInterstitialAd()
        // Loads only when no ad is ready, so a call while one is ready does nothing. The time is
        // stamped before the request for the two-minute rule in refreshInterstitialIfNeeded.
        interstitialAd?.takeIf { !it.isReady }?.also {
            interstitialLoading = true
            lastInterstitialLoadTime = System.currentTimeMillis()
            it.loadAd()
        }
    }

    /**
     * Reloads only when nothing is showing, the last load did not fail (retries own that case), no
     * ad is ready and more than two minutes have passed since the last request. Example: after a
     * request at t=0 with no ad ready, a call at 100 s returns false and a call at 121 s loads and
     * returns true.
     */
    fun refreshInterstitialIfNeeded(): Boolean {
        if (!interstitialShowing
            && interstitialLoadFailCount == 0
            && interstitialAd?.isReady != true
            && System.currentTimeMillis() - lastInterstitialLoadTime > 120_000L
        ) {
            loadInterstitialAd()
            return true
        }
        return false
    }

    /**
     * Marks the pool as loading before the request. This binder also binds a call-to-action
     * button.
     */
    fun loadMovieHorizontalAd() {
        if (movieHorizontalLoader == null) createMovieHorizontalLoader()
        movieHorizontalLoading = true
        movieHorizontalLoader?.loadAd(
            MaxNativeAdView(
                MaxNativeAdViewBinder.Builder(R.layout.ad_movie_horizontal_native)
                    .setTitleTextViewId(R.id.tvTitle)
                    .setAdvertiserTextViewId(R.id.tvAdvertiser)
                    .setMediaContentViewGroupId(R.id.mediaView)
                    .setOptionsContentViewGroupId(R.id.optionsView)
                    .setCallToActionButtonId(R.id.btnCallToAction)
                    .build(), App.instance))
    }

    fun loadMovieVerticalAd() {
        if (movieVerticalLoader == null) createMovieVerticalLoader()
        movieVerticalLoading = true
        movieVerticalLoader?.loadAd(
            MaxNativeAdView(
                MaxNativeAdViewBinder.Builder(R.layout.ad_movie_vertical_native)
                    .setTitleTextViewId(R.id.tvTitle)
                    .setAdvertiserTextViewId(R.id.tvAdvertiser)
                    .setMediaContentViewGroupId(R.id.mediaView)
                    .setOptionsContentViewGroupId(R.id.optionsView).build(), App.instance))
    }

    /**
     * Sets pauseVideoLoading before the request, and either listener callback clears it.
     */
    fun loadPauseVideoAd() {
        if (pauseVideoLoader == null) createPauseVideoLoader()
        pauseVideoLoading = true
        pauseVideoLoader?.loadAd(
            MaxNativeAdView(
                MaxNativeAdViewBinder.Builder(R.layout.ad_pause_video_native)
                    .setTitleTextViewId(R.id.tvTitle)
                    .setMediaContentViewGroupId(R.id.mediaView)
                    .setOptionsContentViewGroupId(R.id.optionsView).build(), App.instance))
    }

    fun loadRewardedAd() {
        LogUtils.i("loadRewardedAd\nisRewardedLoading = $rewardedLoading\nisRewardedShowing = $rewardedShowing")
        if (rewardedAd == null) createRewardedAd()
        // Same rule as loadInterstitialAd: no request while an ad is ready, and the request time
        // is recorded for refreshRewardedIfNeeded.
        rewardedAd?.takeIf { !it.isReady }?.also {
            rewardedLoading = true
            lastRewardedLoadTime = System.currentTimeMillis()
            it.loadAd()
        }
    }

    /**
     * Same conditions as refreshInterstitialIfNeeded, applied to the rewarded ad with its own fail
     * count and load time.
     */
    fun refreshRewardedIfNeeded(): Boolean {
        if (!rewardedShowing
            && rewardedLoadFailCount == 0
            && !isRewardedReady()
            && System.currentTimeMillis() - lastRewardedLoadTime > 120_000L
        ) {
            loadRewardedAd()
            return true
        }
        return false
    }

    // 展示插屏广告
    fun showInterstitialAd(): Boolean {
        // 非vip、不在详情页、无全屏广告显示且超过冷却时间时才展示插屏
        if (!(GlobalViewModel.sharedInstance.vipStatus.value == true ||
                    GlobalViewModel.sharedInstance.isVipOverride.value == true) &&
            !inDetailPage && !interstitialShowing && !rewardedShowing &&
            System.currentTimeMillis() - lastForegroundAdTime > (PreferenceStore.getInt("in_foreground_ad_cd") * 1000)
        ) {
            // 首次检查时判断启动次数是否达到阈值(阈值=-1时不显示)
            if (firstInterstitialCheck) {
                // The launch-count gate is consumed by the first call that passes the outer
                // checks, even when that call is refused. With no_ad_start_app missing (-1), that
                // first call is refused. Otherwise it is refused while start_app_count is below
                // the threshold: with a threshold of 3, a count of 2 refuses and a count of 3
                // passes.
                firstInterstitialCheck = false
                val startAppAdThreshold = PreferenceStore.getInt("no_ad_start_app", -1)
                if (startAppAdThreshold != -1) {
                    val startAppCount = PreferenceStore.getInt("start_app_count")
                    // 启动次数>=阈值才能显示
                    if (startAppCount < startAppAdThreshold) {
                        return false
                    }
                } else {
                    return false
                }
            }

            // When the ad is not ready, the request time is stored so onAdLoaded shows the ad as
            // soon as a load completes. refreshInterstitialIfNeeded may start that load, subject
            // to its failure and two-minute rules.
            return if (interstitialAd != null && interstitialAd!!.isReady) {
                LogUtils.i("showInterstitialAd")
                pendingInterstitialShowTime = 0L
                interstitialAd?.showAd()
                true
            } else {
                LogUtils.i("插屏广告没准备好")
                pendingInterstitialShowTime = System.currentTimeMillis()
                refreshInterstitialIfNeeded()
                false
            }
        }
        // Reached for VIP users, on the detail page, while any full-screen ad is showing, or
        // inside the foreground cooldown of in_foreground_ad_cd seconds. Example: with a cooldown
        // of 30 and the last close 20 s ago, 20000 > 30000 fails and the call is refused.
        LogUtils.i("不应显示插屏广告")
        return false
    }

    // 展示激励广告
    fun showRewardedAd(): Boolean {
        // 非vip、在详情页且无全屏广告显示时才展示激励广告
        if (!(GlobalViewModel.sharedInstance.vipStatus.value == true ||
                    GlobalViewModel.sharedInstance.isVipOverride.value == true) &&
            inDetailPage && !interstitialShowing && !rewardedShowing &&
            (lastRewardedHideTime <= 0L || System.currentTimeMillis() - lastRewardedHideTime >= 1000L) // 激励广告关闭后1秒内不再展示
        ) {
            // 首次进入详情页时判断是否还有免广告次数
            if (firstDetailCheck) {
                // The free-watch check runs once per detail entry. While watched_count is below
                // no_ad_watch_count, only the countdown starts. Otherwise the VIP dialog is armed
                // to open after this ad closes. Example: with 3 free watches, a count of 2 skips
                // the ad and a count of 3 continues.
                firstDetailCheck = false
                val watchCount = PreferenceStore.getInt("watched_count")
                val watchThreshold = PreferenceStore.getInt("no_ad_watch_count")
                if (watchCount < watchThreshold) { // 有免广告机会
                    startRewardedAdCountDown()
                    LogUtils.i("有免广告次数")
                    return false
                } else { // 无免广告机会
                    // 广告关闭后再弹出vip弹框
                    vipDialogPending = true
                }
            }

            // 判断距离上次广告的间隔是否满足冷却时间
            val lastTime = if (showingForegroundAd) lastForegroundAdTime else lastDetailAdTime
            // The foreground case uses lastForegroundAdTime and in_foreground_ad_cd seconds,
            // otherwise lastDetailAdTime and in_detail_ad_cd. Example: a detail cooldown of 60
            // with the last detail ad 45 s ago gives 45000 < 60000, so the ad is skipped, the
            // countdown restarts and the VIP dialog is disarmed.
            val threshold =
                (if (showingForegroundAd) PreferenceStore.getInt("in_foreground_ad_cd") else PreferenceStore.getInt("in_detail_ad_cd")) * 1000
            if (System.currentTimeMillis() - lastTime < threshold) {
                startRewardedAdCountDown()
                LogUtils.i("豁免广告")
                vipDialogPending = false
                return false
            }

            // A ready ad is shown at once. Otherwise the request time is stored for onAdLoaded,
            // and a load starts if refreshRewardedIfNeeded allows it.
            if (isRewardedReady()) {
                LogUtils.i("showRewardedAd")
                pendingRewardedShowTime = 0L
                rewardedAd?.showAd()
                return true
            } else {
                LogUtils.i("激励广告没准备好")
                pendingRewardedShowTime = System.currentTimeMillis()
                refreshRewardedIfNeeded()
            }
            return false
        }
        LogUtils.i(
            "不应显示激励广告\ninDetailPage = $inDetailPage" +
                    "\nisInterstitialShowing = $interstitialShowing" +
                    "\nisRewardedShowing = $rewardedShowing" +
                    "\nlastHideRewardedAdTime = $lastRewardedHideTime\n" +
                    "${System.currentTimeMillis() - lastRewardedHideTime}"
        )
        // A refused call also consumes firstDetailCheck, so the free-watch check does not run on a
        // later call during the same detail entry.
        firstDetailCheck = false
        return false
    }

    // endregion ---------------------------------------------------------------------------------------------------------------------

    fun startAutoRefresh() {
        // Cancelling first keeps a single loop alive. The loop runs on the main dispatcher, so the
        // pools and flags it touches are read and written on the main thread, and it ends only
        // when cancelled.
        autoRefreshJob?.cancel()
        autoRefreshJob = coroutineScope.launch(Dispatchers.Main) {
            while (isActive) {
                // 每10秒刷新一次
                delay(10_000L)
                LogUtils.d("autoRefresh")
                // 网络可用且非vip时执行自动刷新
                if (GlobalViewModel.sharedInstance.networkMonitor.value == true
                    && GlobalViewModel.sharedInstance.vipStatus.value != true
                ) {
                    // Each tick first tops up placements. Recycling below then runs unless
                    // isFetchingData is exactly false, which includes a null value.
                    runAutoRefresh()

                    if (GlobalViewModel.sharedInstance.isFetchingData.value != false) {
                        try {
                            // 自动销毁
                            if (!inDetailPage) {
                                // Recycling happens only away from the detail page and only for
                                // full pools. With three or more home banners, the entry with the
                                // largest sortWeight is removed once its showCount exceeds 10. The
                                // movie pools need seven entries and a showCount above 3. Removed
                                // beans are queued rather than destroyed, because they may still
                                // be on screen.
                                if (homeBannerNatives.size >= 3) {
                                    val maxWeight = homeBannerNatives.maxByOrNull { it.sortWeight }
                                    maxWeight?.let {
                                        LogUtils.i("homeBannerNative max show count = ${maxWeight.showCount}")
                                        // 销毁条件: 显示次数 > 10 (不在详情页时生效)
                                        if (maxWeight.showCount > 10) {
                                            pendingDestroyNatives.add(maxWeight)
                                            homeBannerNatives.remove(maxWeight)
                                        }
                                    }
                                }
                                if (movieVerticalNatives.size >= 7) {
                                    val maxWeight = movieVerticalNatives.maxByOrNull { it.sortWeight }
                                    maxWeight?.let {
                                        LogUtils.i("movieVerticalMap max show count = ${maxWeight.showCount}")
                                        // 销毁条件: 显示次数 > 3 (不在详情页时生效)
                                        if (maxWeight.showCount > 3) {
                                            pendingDestroyNatives.add(maxWeight)
                                            movieVerticalNatives.remove(maxWeight)
                                        }
                                    }
                                }

                                if (movieHorizontalNatives.size >= 7) {
                                    val maxWeight = movieHorizontalNatives.maxByOrNull { it.sortWeight }
                                    maxWeight?.let {
                                        LogUtils.i("movieHorizontalMap max show count = ${maxWeight.showCount}")
                                        // 销毁条件: 显示次数 > 3 (不在详情页时生效)
                                        if (maxWeight.showCount > 3) {
                                            pendingDestroyNatives.add(maxWeight)
                                            movieHorizontalNatives.remove(maxWeight)
                                        }
                                    }
                                }
                            }

                            // Queued beans are destroyed only once their view has no parent, so a
                            // view still in a layout is never destroyed. The iterator's remove
                            // keeps the set valid while looping.
                            val it = pendingDestroyNatives.iterator()
                            while (it.hasNext()) {
                                val ad = it.next()
                                if (ad.view.parent == null) {
                                    destroyNativeAd(ad)
                                    it.remove()
                                }
                            }
                            // 已展示过的暂停广告从界面移除后销毁
                            if (pauseVideoAd != null) {
                                shownPauseVideoAd?.also {
                                    if (it.view.parent == null) {
                                        destroyNativeAd(it)
                                        shownPauseVideoAd = null
                                    }
                                }
                            }
                        } catch (e: Throwable) {
                            // CancellationException is rethrown so that cancelling autoRefreshJob
                            // still ends the loop instead of the exception being logged and
                            // ignored.
                            if (e is CancellationException) throw e
                            LogUtils.e(e)
                        }
                    }
                }
            }
            LogUtils.w("Stop AutoRefresh")
        }
    }

    /**
     * Runs the refresh steps in a fixed order, pausing 500 ms after any step that started a
     * request so SDK calls are spread across the tick.
     */
    private suspend fun runAutoRefresh() {
        try {
            // 0. 刷新插屏
            if (refreshInterstitialIfNeeded()) {
                LogUtils.i("autoRefresh loadInterstitialAd")
                delay(500L)
            }

            // 1. 刷新激励
            if (refreshRewardedIfNeeded()) {
                LogUtils.i("autoRefresh loadRewardedAd")
                delay(500L)
            }

            // 2. 电影列表刷新竖版广告
            if (movieVerticalNatives.size < 7 && movieVerticalLoadFailCount == 0
                && movieVerticalPendingCount == 0 && !movieVerticalLoading
                && !(movieVerticalNatives.size >= 3 && movieVerticalNatives.any { it.view.parent == null })
            ) {
                // Adds one vertical ad per tick while the pool has fewer than seven entries, no
                // failure or load is outstanding, and it is not the case that three or more ads
                // exist with at least one off screen. Example: five ads with one detached loads
                // nothing, and two ads with one detached loads.
                LogUtils.i("autoRefresh movieVertical")
                movieVerticalPendingCount = 1
                loadMovieVerticalAd()
                delay(500L)
            }

            // 3. 电影列表刷新横版广告
            if (movieHorizontalNatives.size < 7 && movieHorizontalLoadFailCount == 0
                && movieHorizontalPendingCount == 0 && !movieHorizontalLoading
                && !(movieHorizontalNatives.size >= 3 && movieHorizontalNatives.any { it.view.parent == null })
            ) {
                // Same rule for the horizontal pool.
                LogUtils.i("autoRefresh movieHorizontal")
                movieHorizontalPendingCount = 1
                loadMovieHorizontalAd()
                delay(500L)
            }

            // 4. 刷新横幅广告
            if (bannerViews.size < 3) {
                // Adds one banner per tick until three exist. Within this object, bannerViews is
                // emptied only by releaseAllAds, so after that point no further banners are
                // created.
                LogUtils.i("autoRefresh createBannerAd")
                createBannerAd()
                delay(500L)
            }

            if (mrecView == null) {
                LogUtils.i("autoRefresh createMrecBannerAd")
                // Runs whenever mrecView is null, including right after releaseAllAds clears the
                // MREC placement.
                createMrecAd()
                delay(500L)
            }

            // 5. 刷新暂停视频广告
            if (!pauseVideoLoading && pauseVideoLoadFailCount == 0) {
                // A pause ad that has been shown at least once and is now off screen moves to
                // shownPauseVideoAd so a fresh one can load. This happens only while
                // shownPauseVideoAd is empty, so at most one shown ad waits for destruction.
                pauseVideoAd?.also { ad ->
                    // 暂停广告已展示过且已从界面移除时, 移入已展示记录并加载新的暂停广告
                    if (shownPauseVideoAd == null
                        && ad.view.parent == null
                        && ad.showCount >= 1
                    ) {
                        LogUtils.i("pauseVideoAd show count = ${ad.showCount}")
                        // 记录已经显示过的暂停广告, 在自动刷新中销毁
                        shownPauseVideoAd = ad
                        pauseVideoAd = null
                    }
                }
                // Loads whenever no pause ad is held, including directly after the move above.
                if (pauseVideoAd == null) {
                    LogUtils.i("autoRefresh pauseVideo")
                    loadPauseVideoAd()
                    delay(500L)
                }
            }
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            LogUtils.e(e)
        }
    }

    /**
     * Restarts the countdown. It waits show_rewarded_ad_cd minutes (20 by default), polls every 5
     * s until a rewarded ad is ready, then posts 10 down to 0 once per second, posts -1 and calls
     * showRewardedAd, whose own checks may still refuse.
     */
    fun startRewardedAdCountDown() {
        rewardedCountDownJob?.cancel()
        rewardedCountDownJob = coroutineScope.launch(Dispatchers.Main) {
            LogUtils.i("startRewardedAdCountDown")
            val decreaseStart = PreferenceStore.getInt("show_rewarded_ad_cd", 20) * 60_000L
            delay(decreaseStart)
            // refreshRewardedIfNeeded does nothing while a failure is recorded or within two
            // minutes of the last request, so this loop may wait many rounds.
            while (!isRewardedReady()) {
                LogUtils.i("广告没准备好, 5秒后再试")
                refreshRewardedIfNeeded()
                delay(5_000L)
            }
            // The range 0..10 yields eleven posts, from 10 down to 0, each one second apart.
            for (i in 0..10) {
                val t = 10 - i
                LogUtils.i(t)
                countDownSeconds.postValue(t)
                delay(1_000L)
            }
            countDownSeconds.postValue(-1)
            LogUtils.i("startRewardedAdCountDown Over")
            showRewardedAd()
        }
    }

    /**
     * Also false while the rewarded ad has not been created.
     */
    fun isRewardedReady(): Boolean = rewardedAd?.isReady == true

    /**
     * Registered in createInterstitialAd and removed in releaseAllAds. Both calls use this same
     * reference, so the removal matches the registration.
     */
    private val interstitialStateObserver = InterstitialForegroundObserver

    /**
     * Starts a fresh rewarded countdown each time isFetchingData turns false. Null values are
     * ignored, and createRewardedAd registers this observer.
     */
    private val rewardedStateObserver = Observer<Boolean?> {
        if (it == null) return@Observer

        if (!it) {
            startRewardedAdCountDown()
        }
    }
}
