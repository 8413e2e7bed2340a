/*
 * Lists cast devices and plays the video from the launch intent on the one the user picks.
 * initView reads the extras, starts CastDeviceManager discovery and observes its device list.
 * refreshDevice restarts discovery and raises the empty state if no device appears within five
 * seconds. A pick is gated by VIP status or remaining free casts, then launchListener logs the
 * result and counts successful casts. onDestroy stops discovery and clears the shared list.
 */
package com.app.ui.video

import android.content.Intent
import android.os.Bundle
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.apkfuns.logutils.LogUtils
import com.norvonor.base.BaseBindingActivity
import com.norvonor.base.BaseViewModel
import com.norvonor.base.BindingVariables
import com.norvonor.base.ChangeDispatcher
import com.norvonor.util.ToastUtil
import com.norvonor.util.ktx.launchInLifecycle
import com.app.BR
import com.home.adapter.CastDeviceAdapter
import com.app.databinding2.ActivityCastBinding
import com.app.ui2.VipActivity
import com.app.utils.cast.CastDeviceManager
import com.common.App
import com.common.EventUtil
import com.common.GlobalViewModel
import com.common.PreferenceStore
import com.common.R
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.service.capability.MediaPlayer
import com.connectsdk.service.command.ServiceCommandError
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class CastActivity :
    BaseBindingActivity<ActivityCastBinding, BaseViewModel>(
        com.app.R.layout.activity_cast,
        BaseViewModel::class.java
    ) {
    private var videoId: Int = 0
    private var videoName: String = ""
    private var videoUrl: String = ""
    private var subName: String = ""
    private var subUrl: String = ""
    /**
     * Empty-state flag bound to the layout: 0 while a refresh starts on an empty list, and 1 once
     * the list is seen empty.
     */
    val emptyState = MutableLiveData<Int>()

    /**
     * Pending five-second empty check from the latest refresh.
     */
    var refreshJob: Job? = null
    private var connectedDevice: ConnectableDevice? = null

    /**
     * Runs when a device is picked. Without VIP, a user whose cast count has reached freeCastCount
     * is sent to VipActivity and the selection is cleared. With 3 free casts, a count of 3 blocks
     * the cast and a count of 2 lets it through.
     */
    private val deviceAdapter: CastDeviceAdapter = CastDeviceAdapter { device ->
        // VIP and free cast count check
        if (GlobalViewModel.sharedInstance.vipStatus.value != true) {
            val freeCastCount = PreferenceStore.freeCastCount
            val castCount = PreferenceStore.getCastCount()
            if (castCount >= freeCastCount) {
                deviceAdapter.selectedDevice = null
                ContextCompat.startActivity(this, Intent(this, VipActivity::class.java), null)
                return@CastDeviceAdapter
            }
        }

        // Kept so the launch listener can name the device in its logs.
        connectedDevice = device
        // Track cast start
        EventUtil.logCast(
            "native",
            "start",
            videoId,
            videoName,
            videoUrl,
            extraInfo = device.toString()
        )
        CastDeviceManager.playMedia(device, videoName, videoUrl, subName, subUrl, launchListener)
    }

    private val launchListener = object : MediaPlayer.LaunchListener {
        override fun onSuccess(mediaLaunch: MediaPlayer.MediaLaunchObject) {
            EventUtil.logCast(
                "native",
                "success",
                videoId,
                videoName,
                videoUrl,
                extraInfo = connectedDevice?.toString()
            )
            // Only a successful launch raises the cast count, so failed attempts use up no free
            // cast.
            deviceAdapter.hasSelection = true
            PreferenceStore.incrementCastCount()
        }

        override fun onError(error: ServiceCommandError) {
            LogUtils.e("Play media failure: ${error.code} ${error.localizedMessage}")
            ToastUtil.showToast("Cast failed, please try another casting method", 1)
            deviceAdapter.selectedDevice = null
            EventUtil.logCast(
                "native",
                "fail",
                videoId,
                videoName,
                videoUrl,
                error.localizedMessage,
                connectedDevice?.toString()
            )
        }
    }

    /**
     * Exposes this activity as viewModel to the layout, along with the device adapter and the
     * empty flag.
     */
    override fun getBindingVariables() =
        BindingVariables(BR.viewModel, this).addVariable(BR.adapter, deviceAdapter).addVariable(
            BR.empty, emptyState
        )

    override fun initView(savedInstanceState: Bundle?) {
        window.statusBarColor = com.norvonor.util.ktx.getColor(R.color.colorWindowBackground)

        // Missing extras fall back to 0 or empty strings.
        intent?.also {
            videoId = it.getIntExtra(KEY_VIDEO_ID, 0)
            videoName = it.getStringExtra(KEY_VIDEO_NAME) ?: ""
            videoUrl = it.getStringExtra(KEY_VIDEO_URL) ?: ""
            subName = it.getStringExtra(KEY_SUB_NAME) ?: ""
            subUrl = it.getStringExtra(KEY_SUB_URL) ?: ""
        }

        // Track page visit
        EventUtil.logInPage("cast", mapOf("video_id" to videoId))

        CastDeviceManager.setup(App.context)
        // This observer only turns the empty state on. The second observer hands each list change
        // to ChangeDispatcher for the cast-scan handler.
        CastDeviceManager.devicesLiveData.observe(this) {
            if (it.isNullOrEmpty()) {
                emptyState.value = 1
            }
        }
        CastDeviceManager.devicesLiveData.observe(this, ChangeDispatcher(this, ChangeDispatcher.HANDLER_CAST_SCAN))
    }

    fun refreshDevice() {
        if (CastDeviceManager.devicesLiveData.value.isNullOrEmpty()) {
            emptyState.value = 0
        }
        // Cancelling the old timer stops an earlier refresh from flagging the list as empty during
        // this scan.
        refreshJob?.cancel()
        CastDeviceManager.restart()
        // cancel() stops any spin in progress, then three full turns run at constant speed over
        // 4000 ms.
        binding?.imageCover?.animate()?.apply {
            cancel()
            rotationBy(360f * 3)
            duration = 4000
            interpolator = LinearInterpolator()
            start()
        }
        // The check is tied to the activity lifecycle, and postValue lets it set the flag even
        // when it runs off the main thread.
        refreshJob = launchInLifecycle {
            delay(5000)
            if (CastDeviceManager.devicesLiveData.value.isNullOrEmpty()) {
                emptyState.postValue(1)
            }
        }
    }

    companion object {
        private const val KEY_VIDEO_ID = "videoId"
        private const val KEY_VIDEO_NAME = "videoName"
        private const val KEY_VIDEO_URL = "videoUrl"
        private const val KEY_SUB_NAME = "subName"
        private const val KEY_SUB_URL = "subUrl"
    }

    override fun onDestroy() {
        super.onDestroy()
        CastDeviceManager.stop()
        // Clearing the list in place empties the shared manager state without notifying observers.
        CastDeviceManager.devicesLiveData.value?.clear()
    }
}
