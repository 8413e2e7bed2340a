/*
 * Handles the result of a Cast media request. On a media error it logs and reports the details,
 * then disconnects. On success it shows a toast, increments the stored cast count and logs a
 * success event with the current source, title and URL. It then activates track 1, and
 * TrackResultCallback only logs that outcome.
 */
package com.app.utils.cast

import com.apkfuns.logutils.LogUtils
import com.app.R
import com.norvonor.util.ToastUtil
import com.common.EventUtil
import com.common.PreferenceStore
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.cast.framework.media.RemoteMediaClient.MediaChannelResult
import com.google.android.gms.common.api.ResultCallback

class MediaChannelResultCallback(private val remoteClient: RemoteMediaClient) :
    ResultCallback<MediaChannelResult> {
    override fun onResult(mediaChannelResult: MediaChannelResult) {
        LogUtils.i("setResultCallback\n" + mediaChannelResult.customData)
        // A non-null mediaError alone marks failure; the let only formats the details that are
        // logged and reported.
        if (mediaChannelResult.mediaError != null) {
            mediaChannelResult.mediaError?.let {
                LogUtils.e(
                    "code = " + it.detailedErrorCode + "\n" +
                            "reason = " + it.reason + "\n" +
                            "type = " + it.type
                )
                CastManager.reportFailure(
                    "code = " + it.detailedErrorCode + ", " +
                            "reason = " + it.reason + ", " +
                            "type = " + it.type
                )
            }
            // The session is disconnected on every media error, after the failure has been
            // reported.
            CastManager.disconnect(false)
        } else {
            ToastUtil.showToast(R.string.cast_success)
            PreferenceStore.incrementCastCount()
            // A missing title or URL is logged as an empty string, so the event is still sent.
            EventUtil.logCast(
                "google",
                "success",
                CastManager.castSource,
                CastManager.mediaTitle ?: "",
                CastManager.mediaUrl ?: ""
            )
            // Only track ID 1 is activated, and a failure here changes no state.
            remoteClient.setActiveMediaTracks(longArrayOf(1)).setResultCallback(TrackResultCallback)
        }
    }
}
