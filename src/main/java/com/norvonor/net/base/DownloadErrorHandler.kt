/*
 * Handles exceptions that escape the download flow by logging a fixed message; it emits no state.
 */
package com.norvonor.net.base

import com.apkfuns.logutils.LogUtils
import com.norvonor.net.entity.DownloadState
import kotlinx.coroutines.flow.FlowCollector

class DownloadErrorHandler {

    suspend fun handle(flow: FlowCollector<DownloadState>, cause: Throwable) {
        flow.run {
            LogUtils.e("上传文件catch")
        }
    }

}
