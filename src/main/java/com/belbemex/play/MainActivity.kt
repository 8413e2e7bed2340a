/*
 * Splash screen that either routes a notification tap or fetches the startup config. If BActivity
 * or AActivity is already open, it reads openType and openValue from the intent extras, starts the
 * matching screen according to the VIP flag, and finishes. Otherwise it observes network state,
 * and each time the network comes up it calls getInitConfig, which shows loading, waits up to five
 * seconds for a GAID, and sends the request. The result handlers then set isVipOverride and call
 * showRetry. ChangeDispatcher observes isVipOverride and moves on from the splash.
 */
package com.belbemex.play

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.app.ui.AActivity
import com.app.ui.ADetailActivity
import com.apkfuns.logutils.LogUtils
import com.norvonor.base.BaseBindingActivity
import com.norvonor.base.BaseViewModel
import com.norvonor.base.ChangeDispatcher
import com.norvonor.net.launchRequestWithLifecycle
import com.norvonor.util.ActivityStack
import com.norvonor.util.ToastUtil
import com.norvonor.util.ktx.ContextKtx
import com.app.ui.home.BActivity
import com.app.ui.search.SearchActivity
import com.app.ui.search.SearchExtrasBuilder
import com.app.ui.video.DetailActivity
import com.app.ui.video.FilterActivity
import com.app.ui.video.TopicActivity
import com.common.EventUtil
import com.common.GlobalViewModel
import com.common.PreferenceStore
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.belbemex.play.databinding.ActivityMainBindingBase
import kotlinx.coroutines.delay

/**
 * 啟動頁：從 server 抓取 config，依結果帶使用者前往對應頁面；
 * 由推播開啟時，依 openType 跳轉後結束自己.
 */
class MainActivity :
    BaseBindingActivity<ActivityMainBindingBase, BaseViewModel>(R.layout.activity_main, BaseViewModel::class.java) {

    /**
     * The retry listener is set in both branches, but only the fresh-start branch ever shows the
     * button.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // 重試的監聽
        binding?.btnRetry?.setOnClickListener { getInitConfig() }

        // An open main screen means the app is already running and this launch came from a
        // notification. So no config is fetched here and the activity always finishes.
        if (
            ActivityStack.isActivityOpen(BActivity::class.java) ||
            ActivityStack.isActivityOpen(AActivity::class.java)
        ) {
            val bundle = intent?.extras
            LogUtils.i(bundle)

            // A missing or non-numeric openType opens nothing, but still reaches finish().
            bundle?.let { extras ->
                extras.getString("openType")?.toIntOrNull()?.let { type ->
                    EventUtil.logFirebaseMessage("open", extras)

                    // isVipOverride has three states. With true or false, type 1 opens a detail
                    // screen; with null, because no config has arrived yet, nothing opens. Types
                    // 2, 3 and 4 open only when the flag is false, and unknown types are ignored.
                    when (type) {
                        // 開啟影片
                        1 -> extras.getString("openValue", null)?.toIntOrNull()?.let { videoId ->
                            // VIP 使用者跳轉到 ADetailActivity
                            if (GlobalViewModel.sharedInstance.isVipOverride.value == true) {
                                val startIntent = Intent(this, ADetailActivity::class.java)
                                val extrasBundle = Bundle()
                                ADetailActivity.VideoIdExtras(videoId.toInt()).invoke(extrasBundle)
                                startIntent.putExtras(extrasBundle)
                                ContextCompat.startActivity(this, startIntent, null)
                            }
                            // Non-VIP 使用者跳轉到 DetailActivity
                            else if (GlobalViewModel.sharedInstance.isVipOverride.value == false) {
                                val extraPair =
                                    DetailActivity.ExtrasWriter(videoId.toInt(), 0, 0, false)
                                val startIntent = Intent(this, DetailActivity::class.java)
                                val extrasBundle = Bundle()
                                extraPair.invoke(extrasBundle)
                                startIntent.putExtras(extrasBundle)
                                ContextCompat.startActivity(this, startIntent, null)
                            }
                        }
                        //開啟搜尋頁
                        3 -> {
                            // Unlike types 1 and 2, type 3 passes openValue through as a raw
                            // string, which may be null.
                            val value = extras.getString("openValue", null)
                            // VIP 使用者不開起
                            if (GlobalViewModel.sharedInstance.isVipOverride.value == false) {
                                val startIntent = Intent(this, SearchActivity::class.java)
                                val extrasBundle = Bundle()
                                SearchExtrasBuilder(value, null).invoke(extrasBundle)
                                startIntent.putExtras(extrasBundle)
                                ContextCompat.startActivity(this, startIntent, null)
                            }
                        }
                        //開啟分類頁
                        4 -> {
                            // VIP 使用者不開起
                            if (GlobalViewModel.sharedInstance.isVipOverride.value == false) {
                                val startIntent = Intent(this, FilterActivity::class.java)
                                val extrasBundle = Bundle()
                                // The filter screen gets a null argument, so openValue plays no
                                // part for type 4.
                                FilterActivity.ExtrasWriter(null).invoke(extrasBundle)
                                startIntent.putExtras(extrasBundle)
                                ContextCompat.startActivity(this, startIntent, null)
                            }
                        }
                        //開啟專輯頁
                        2 -> extras.getString("openValue", null)?.toIntOrNull()?.let {
                            // VIP 使用者不開起
                            if (GlobalViewModel.sharedInstance.isVipOverride.value == false) {
                                val startIntent = Intent(this, TopicActivity::class.java)
                                val extrasBundle = Bundle()
                                TopicActivity.ExtrasWriter(it).invoke(extrasBundle)
                                startIntent.putExtras(extrasBundle)
                                ContextCompat.startActivity(this, startIntent, null)
                            }
                        }
                    }
                }
            }
            // 結束自己
            finish()
        } else {
            // 記事 gaid
            PreferenceStore.getGaid().takeIf { it.isNotBlank() }?.let { gaid ->
                EventUtil.logEventInternal("start_app")
                // This runs only for an already-known GAID. When the GAID is blank, the waiting
                // branch of getInitConfig logs start_app and sets the key instead.
                Firebase.crashlytics.setCustomKey("gaid", gaid)
            }
            // Observers are registered only on a fresh start, never on the notification-routing
            // path.
            setupNetworkObservers()
        }
    }

    private fun setupNetworkObservers() {
        // Every true emission starts a new fetch, so regaining the network requests the config
        // again; a false emission shows retry.
        GlobalViewModel.sharedInstance.networkMonitor.observe(this) {
            if (it) {
                getInitConfig()
            } else {
                showRetry(null, true)
            }
        }

        // 狀態變化時依 VIP 狀態跳轉頁面
        // ChangeDispatcher's MainActivity branch: A (with the B class name for its hidden switch)
        // or B (with this intent's extras, counting the start); null means no config yet.
        GlobalViewModel.sharedInstance.isVipOverride.observe(this, ChangeDispatcher(this, -1))
    }

    /**
     * Shows loading, waits briefly for a GAID, then fetches config with LaunchRequestSetup
     * handling the result.
     */
    fun getInitConfig() {
        // Loading stays visible until a result handler calls showRetry, which hides it again.
        binding?.let {
            it.btnRetry.visibility = View.GONE
            it.llLoading.visibility = View.VISIBLE
        }

        // 尚未取得 gaid 時，每 500ms 檢查一次，最多等待 10 次
        if (PreferenceStore.getGaid().isBlank()) {
            // The wait is tied to the activity lifecycle. It checks once after each 500 ms delay,
            // for at most 10 checks, so it waits between 0.5 and 5 seconds.
            ContextKtx.launchInLifecycle(this@MainActivity) {
                var waitTimes = 0
                val overTimes = 10
                val overTimesMillis = 500L

                // Example: if the GAID appears during the third delay, the loop breaks with
                // waitTimes at 2 after 1.5 s.
                while (waitTimes < overTimes) {
                    delay(overTimesMillis)
                    if (PreferenceStore.getGaid().isNotBlank()) break
                    waitTimes++
                }

                // 更新 GAID
                EventUtil.logEventInternal("start_app")
                (PreferenceStore.getGaid()).run {
                    Firebase.crashlytics.setCustomKey("gaid", this)
                }

                // The request is the same as in the else branch, with LaunchRequestSetup handling
                // the result.
                this@MainActivity.launchRequestWithLifecycle(
                    { fetchConfig() }, null, null,
                    LaunchRequestSetup(this@MainActivity)
                )
            }
        } else {
            launchRequestWithLifecycle(
                { fetchConfig() }, null, null,
                LaunchRequestSetup(this@MainActivity)
            )
        }
    }

    companion object {
        val defaultCode = 0
    }

    /**
     * The success path calls this with the defaults, hiding both views. The failure path passes
     * true, which hides loading and shows the retry button.
     */
    fun showRetry(msg: String? = null, needShow: Boolean = false) {
        ToastUtil.show(msg)

        binding?.run {
            btnRetry.visibility = if (needShow) View.VISIBLE else View.GONE
            llLoading.visibility = View.GONE
        }
    }

    var pendingFlag: Boolean? = null

    /** Leaves the splash once the next screen has been started. */
    fun navigateToB(showSplashAd: Boolean = false) = finish()

    /** The retry click. */
    fun inf() = getInitConfig()
}
