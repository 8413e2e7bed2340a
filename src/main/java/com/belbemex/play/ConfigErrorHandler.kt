/*
 * Handles any failed config request by toasting its message and showing the retry button, whatever
 * the error code.
 */
package com.belbemex.play

class ConfigErrorHandler(
    private val activity: MainActivity
) : (
    Int?,
    Throwable?,
    String?
    ) -> Unit {
    override fun invoke(code: Int?, throwable: Throwable?, msg: String?) {
        // 不區分錯誤類型，一律顯示重試
        val defaultErrorCode = MainActivity.defaultCode

        activity.showRetry(msg, true)
    }
}
