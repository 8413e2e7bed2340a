/*
 * Runs deferred start-up work for BActivity as a suspend function, launched from its initView.
 * After half a second it registers the cast session listener, the billing connection, the
 * notification channel and message topics, and sets the M3U8 download folder. It then attaches
 * app-wide LiveData observers and reads the launching intent's extras to open a detail, topic,
 * search or filter screen. openType and openValue arrive as strings and are parsed to Int, so a
 * missing or non-numeric value opens nothing.
 */
package com.app.ui.home

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.apkfuns.logutils.LogUtils
import com.app.NotificationUtil
import com.app.ui.AdObserver
import com.app.ui.search.SearchActivity
import com.app.ui.search.SearchArgsInitializer
import com.app.ui.video.DetailActivity
import com.app.ui.video.FilterActivity
import com.app.ui.video.TopicActivity
import com.app.utils.cast.CastManager
import com.common.AppStateObserver
import com.common.App
import com.common.EventUtil
import com.common.FirebaseMessageUtil
import com.common.GlobalViewModel
import com.common.GooglePayUtil
import com.common.LiveTimeObserver
import com.common.ad.AdUtil
import com.common.m3u8.M3U8DownloaderConfig
import com.google.android.gms.cast.framework.CastSession
import kotlinx.coroutines.delay

class InitDelayCoroutine(private val activity: BActivity) : suspend () -> Unit {
    override suspend fun invoke() {
        // Suspends for 500 ms before any of the work below. If the launching scope is cancelled
        // during this wait, all of it is skipped.
        delay(500L)
        CastManager.getSessionManager()?.addSessionManagerListener(CastManager.sessionListener, CastSession::class.java)
        GooglePayUtil.startConnectionIfNeeded()
        NotificationUtil.createChannel()
        FirebaseMessageUtil.subscribeTopics(false)
        // Any exception while building the downloader config is swallowed, and start-up goes on.
        runCatching {
            val config = M3U8DownloaderConfig.build(App.instance)
            val dirSaveMovie = App.instance.getExternalFilesDir("movieDown")
            config.setSaveDir(dirSaveMovie?.path).setDebugMode(true)
        }

        try {
            GlobalViewModel.sharedInstance.apply {
                // observeForever is tied to no lifecycle, so this observer stays until BActivity's
                // onCloseApp removes it.
                userInfo.observeForever(LiveTimeObserver.instance)
            }
        } catch (e: Exception) {
        }

        // Hands AdUtil the class name of DetailActivity.
        AdUtil.detailActivityName = DetailActivity::class.java.name
        try {
            GlobalViewModel.sharedInstance.apply {
                // Online: AppLovin starts (once), then its ads.
                networkMonitor.observeForever(AdObserver.AD_INIT_OBSERVER)
                isFetchingData.observeForever(AppStateObserver.liveTimeObserver) // the visible state: live_time goes out on going to the background
                vipStatus.observeForever(AppStateObserver.adStateObserver)
                App.instance.apply {
                    // Unregistering first keeps a repeated run from registering the same callbacks
                    // twice.
                    unregisterActivityLifecycleCallbacks(AdUtil.activityLifecycle)
                    registerActivityLifecycleCallbacks(AdUtil.activityLifecycle)
                }
            }
        } catch (e: Exception) {
        }
        // The empty observer keeps networkMonitor active while the activity lives.
        GlobalViewModel.sharedInstance.networkMonitor.observe(activity) {
        }
        val intent = activity.intent
        LogUtils.i(intent?.extras)
        intent?.apply {
            extras?.also { bundle ->
                bundle.getString("openType")?.toIntOrNull()?.also { openType ->
                    EventUtil.logFirebaseMessage("open", bundle)

                    // For example, openType "1" with openValue "42" opens DetailActivity for 42,
                    // while openValue "abc" opens nothing.
                    when (openType) {
                        1 -> {
                            val openValue = bundle.getString("openValue")
                            openValue?.toIntOrNull()?.also { videoId ->
                                DetailActivity.start(activity, videoId)
                            }
                        }
                        2 -> {
                            val openValue = bundle.getString("openValue")
                            openValue?.toIntOrNull()?.also { topicId ->
                                TopicActivity.start(activity, topicId)
                            }
                        }
                        3 -> {
                            val openValue = bundle.getString("openValue", null)
                            // Unlike types 1 and 2, search opens even when openValue is null.
                            val openIntent = Intent(activity, SearchActivity::class.java)
                            val args = Bundle()
                            SearchArgsInitializer(openValue, null).invoke(args)
                            openIntent.putExtras(args)
                            ContextCompat.startActivity(activity, openIntent, null)
                        }
                        4 -> {
                            // The filter screen ignores openValue.
                            FilterActivity.start(activity, null)
                        }
                        else -> {}
                    }
                }
            }
        }
    }
}
