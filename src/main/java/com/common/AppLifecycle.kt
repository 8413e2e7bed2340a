/*
 * Mirrors foreground state into GlobalViewModel.isFetchingData: it is set true when the app's
 * first activity starts and false when its last one stops.
 */
package com.common

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.apkfuns.logutils.LogUtils

class AppLifecycle : DefaultLifecycleObserver {
    private val TAG = "AppLifecycle"

    override fun onStart(owner: LifecycleOwner) {
        LogUtils.tag(TAG).d("App start")
        GlobalViewModel.get().isFetchingData.value = true
    }

    override fun onStop(owner: LifecycleOwner) {
        LogUtils.tag(TAG).d("App stop")
        GlobalViewModel.get().isFetchingData.value =  false
    }
}
