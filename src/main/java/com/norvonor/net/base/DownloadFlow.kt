/*
 * Streams a response body into a file at the given path and reports its progress as DownloadState
 * values. emitStates emits Error for a null body or for any throwable it catches. It emits one
 * Progress after each chunk is written, and Completed once the body is exhausted.
 */
package com.norvonor.net.base

import com.norvonor.net.entity.DownloadState
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

class DownloadFlow(
    private val responseBody: ResponseBody?,
    private val mFilePath: String
) {
    suspend fun emitStates(flow: FlowCollector<DownloadState>) {
        try {
            responseBody ?: run {
                flow.emit(DownloadState.Error(NullPointerException("body is null")))
                return
            }
            val file = File(mFilePath)
            // The file is created only when the path is missing; outputStream truncates an
            // existing file.
            if (!file.exists()) file.createNewFile()
            responseBody.source().inputStream().use { inputStream ->
                file.outputStream().use { fileOutputStream ->
                    BufferedInputStream(inputStream).use { bufferedInputStream ->
                        BufferedOutputStream(fileOutputStream).use { bufferedOutputStream ->
                            val contentLength = responseBody.contentLength()
                            // An unknown length of -1 clamps to 0, and lengths beyond Int range
                            // clamp to Int.MAX_VALUE.
                            val total = contentLength.coerceIn(0L, Int.MAX_VALUE.toLong()).toInt()
                            val byteArray = ByteArray(1024 * 8)
                            var readByteLength = 0L
                            var len: Int
                            while (bufferedInputStream.read(byteArray, 0, byteArray.size)
                                    .also { len = it } != -1
                            ) {
                                bufferedOutputStream.write(byteArray, 0, len)
                                readByteLength += len
                                // Percent is a fraction from 0 to 1, not 0 to 100: 8192 of 16384
                                // bytes gives 0.5, and with no known length it stays 0.
                                flow.emit(
                                    DownloadState.Progress(
                                        readByteLength.coerceAtMost(Int.MAX_VALUE.toLong()).toInt(),
                                        total,
                                        if (contentLength > 0) readByteLength / contentLength.toFloat() else 0f
                                    )
                                )
                            }
                            flow.emit(DownloadState.Completed(file))
                        }
                    }
                }
            }
        } catch (throwable: Throwable) {
            flow.emit(DownloadState.Error(throwable))
        }
    }

}
