package com.common

import androidx.lifecycle.Observer
import com.common.bean.UserBean

/**
 * Starts a new watch-time event id (GlobalState.liveTime, reported by AppStateObserver) for each
 * signed-in user, the first one when observing starts.
 */
class LiveTimeObserver : Observer<UserBean> {
    private var userId: Int? = null

    override fun onChanged(value: UserBean) {
        if (userId == value.userId && GlobalState.liveTime.isNotEmpty()) return
        userId = value.userId
        GlobalState.liveTime = (PreferenceStore.getDeviceId() + value.userId + System.currentTimeMillis()).toMd5()
        GlobalState.lastTime = 0
    }

    companion object {
        @JvmField
        val instance = LiveTimeObserver()
    }
}
