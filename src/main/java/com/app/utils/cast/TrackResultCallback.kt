/*
 * Logs whether a setActiveMediaTracks request succeeded, and on failure its status code. It keeps
 * no state, so one shared object serves every request.
 */
package com.app.utils.cast

import com.apkfuns.logutils.LogUtils
import com.google.android.gms.cast.framework.media.RemoteMediaClient.MediaChannelResult
import com.google.android.gms.common.api.ResultCallback

object TrackResultCallback : ResultCallback<MediaChannelResult> {
    override fun onResult(result: MediaChannelResult) {
        val mediaChannelResultStatus = result.status
        if (!mediaChannelResultStatus.isSuccess) {
            LogUtils.e("Failed setActiveMediaTracks code:" + mediaChannelResultStatus.statusCode)
        } else {
            LogUtils.i("setActiveMediaTracks Success")
        }
    }
}
