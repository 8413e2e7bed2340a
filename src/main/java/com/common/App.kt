/*
 * Starts the process-wide services in onCreate: Firebase crash reporting and analytics, Singular
 * attribution, Facebook app-event logging, the install-referrer connection, the video player
 * backend, and the default pull-to-refresh header and footer with their English labels. The
 * companion exposes the running instance from INSTANCE, which is assigned partway through
 * onCreate, so nothing may read it earlier. A device ID is generated in the background only when
 * none is stored. A process lifecycle observer lets GlobalViewModel track whether the app is in
 * the foreground.
 */
package com.common

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.support.multidex.MultiDex
import androidx.lifecycle.ProcessLifecycleOwner
import com.android.installreferrer.api.InstallReferrerClient
import com.apkfuns.logutils.LogUtils
import com.norvonor.base.ArchitectureApplication
import com.norvonor.lifecycle.ActivityTrackingCallbacks
import com.norvonor.util.CrashHandler
import com.norvonor.util.ktx.getString2
import com.common.ad.RewardedAdActivityTracker
import com.facebook.FacebookSdk
import com.facebook.appevents.internal.ActivityLifecycleTracker
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.key.R
import com.scwang.smart.refresh.footer.BallPulseFooter
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.singular.sdk.Singular
import com.singular.sdk.SingularConfig
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import tv.danmaku.ijk.media.exo2.Exo2PlayerManager
import tv.danmaku.ijk.media.player.IjkMediaPlayer

class App : ArchitectureApplication() {
    /**
     * Hands the base class a new RewardedAdActivityTracker on each call.
     */
    override fun createLifecycleCallbacks(): ActivityTrackingCallbacks {
        return RewardedAdActivityTracker()
    }

    companion object {
        /**
         * Reading any accessor below before onCreate assigns INSTANCE throws
         * UninitializedPropertyAccessException.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var INSTANCE: App

        // INSTANCE under the names callers give it
        @get:JvmName("instanceValue") val instance get() = INSTANCE
        fun instance() = INSTANCE
        fun getInstance() = INSTANCE
        /**
         * The JvmName renames keep the getters of instance, app and context from clashing on the
         * JVM with getInstance, getApp and getContext. Application has no getApplication function,
         * so it needs no rename.
         */
        @get:JvmName("appValue") val app get() = INSTANCE
        fun getApp() = INSTANCE
        val application get() = INSTANCE
        @get:JvmName("contextValue") val context: Context get() = INSTANCE
        fun getContext(): Context = INSTANCE
    }

    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)

        //firebase
        Firebase.crashlytics.setCrashlyticsCollectionEnabled(true)
        Firebase.analytics.setAnalyticsCollectionEnabled(true)
        // A user ID is attached only when userInfo already holds a non-null userId. For example,
        // userId 42 is sent to both services as "42".
        with(GlobalViewModel.get()) {
            val tailored = userInfo.value?.userId?.toString()
            tailored?.let {
                Firebase.crashlytics.setUserId(it)
                Firebase.analytics.setUserId(tailored)
            }
        }

        // This runs after the Firebase block, so code reached from GlobalViewModel.get() above
        // must not read App.INSTANCE.
        INSTANCE = this

        //init
        CrashHandler.get().init()

        //singular
        val config = SingularConfig(getString2(R.string.singular_key), getString2(R.string.singular_secret))
        config.withOAIDCollection()
        config.withLimitDataSharing(false)
        with(GlobalViewModel.get()) {
            // This is null when no user is stored yet.
            config.withCustomUserId(userInfo.value?.userId?.toString())
        }
        Singular.init(this, config)
        Singular.trackingOptIn()

        // facebook log
        FacebookSdk.sdkInitialize(this) // done by its init provider on a device, where this returns at once
        FacebookSdk.setAutoLogAppEventsEnabled(true)
        // This uses the context and application ID that FacebookSdk holds, so it must follow
        // sdkInitialize. The cast requires that context to be an Application.
        ActivityLifecycleTracker.startTracking(
            FacebookSdk.getApplicationContext() as Application,
            FacebookSdk.getApplicationId()
        )

        //log config
        LogUtils.getLogConfig().configAllowLog(false)

        //generate deviceId
        if (PreferenceStore.getDeviceId().isBlank()) {
            // Only a blank stored ID starts generation, so later launches reuse the stored one.
            // The work is asynchronous, so onCreate finishes before the ID is saved.
            initDeviceId()
        }

        val referrerClient = InstallReferrerClient.newBuilder(INSTANCE).build()
        // The listener gets the same client so its callbacks can use it.
        referrerClient.startConnection(AppInstallReferrerListener(referrerClient))

        // This observes the whole process, not a single activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycle())

        // init
        IjkPlayerManager.setLogLevel(IjkMediaPlayer.IJK_LOG_SILENT)
        PlayerFactory.setPlayManager(Exo2PlayerManager::class.java)
        GSYVideoType.enableMediaCodec()
        GSYVideoType.enableMediaCodecTexture()


        // Every SmartRefreshLayout without its own header or footer gets this MaterialHeader with
        // five cycling colours and the BallPulseFooter below.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ ->
            MaterialHeader(context).also { header ->
                header.setColorSchemeColors(
                    PlanetColor.Accent,
                    PlanetColor.Theme_15a8a1,
                    PlanetColor.Theme_1aa70f,
                    PlanetColor.Theme_cd7507,
                    PlanetColor.Theme_d9169a
                )
            }
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
            BallPulseFooter(context).also {
                it.setAnimatingColor(PlanetColor.Accent)
            }
        }

        // These static labels apply only to ClassicsHeader and ClassicsFooter views, not to the
        // default MaterialHeader and BallPulseFooter set above.
        ClassicsHeader.REFRESH_HEADER_PULLING = "Pull down to refresh"
        ClassicsHeader.REFRESH_HEADER_REFRESHING = "Refreshing..."
        ClassicsHeader.REFRESH_HEADER_LOADING = "Wait for loading..."
        ClassicsHeader.REFRESH_HEADER_RELEASE = "Release to refresh"
        ClassicsHeader.REFRESH_HEADER_FINISH = "Refresh success"
        ClassicsHeader.REFRESH_HEADER_FAILED = "Refresh failed"
        ClassicsHeader.REFRESH_HEADER_SECONDARY = "Release to second floor"
        ClassicsHeader.REFRESH_HEADER_UPDATE = "'Last update' d-MMM HH:mm"

        ClassicsFooter.REFRESH_FOOTER_PULLING = "Pull up to load more"
        ClassicsFooter.REFRESH_FOOTER_RELEASE = "Release to load more"
        ClassicsFooter.REFRESH_FOOTER_REFRESHING = "Wait for refreshing..."
        ClassicsFooter.REFRESH_FOOTER_LOADING = "Loading..."
        ClassicsFooter.REFRESH_FOOTER_FINISH = "Load success"
        ClassicsFooter.REFRESH_FOOTER_FAILED = "Load failed"
        ClassicsFooter.REFRESH_FOOTER_NOTHING = "No more data"
    }

    private fun initDeviceId() {
        // GlobalScope ties this work to no lifecycle. The ID is stored first and reaches
        // setUserId2 only if GlobalViewModel is already ready.
        GlobalScope.launch {
            val deviceId = DeviceUtil.getDeviceId()
            PreferenceStore.setDeviceId(deviceId)
            with(GlobalViewModel.get()) {
                if (isReady) {
                    setUserId2(deviceId)
                }
            }
        }
    }

   override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // This runs before onCreate, so classes in secondary dex files can be loaded by then.
        MultiDex.install(this)
    }
}
