/*
 * Adapts a flow of DownloadState values to three optional callbacks, sending each emitted state to
 * the callback that matches its type.
 */
package com.norvonor.net.base

import com.norvonor.net.entity.DownloadState
import java.io.File
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow收集器适配器
 * 将DownloadState转换为回调
 */
class DownloadFlowCollector<T>(
    private val onComplete: ((File) -> Unit)?,
    private val onProgress: ((Int, Int, Float) -> Unit)?,
    private val onError: ((Throwable?) -> Unit)?
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Values of any other type, and states whose callback is null, are dropped without error.
        when (value) {
            is DownloadState.Completed -> onComplete?.invoke(value.file)
            is DownloadState.Progress -> {
                onProgress?.invoke(value.bytesRead, value.totalBytes, value.progress)
            }
            is DownloadState.Error -> onError?.invoke(value.throwable)
        }
    }
}
