/*
 * On any request failure, shows the retry UI with the message and ignores the code and error.
 */
package com.belbemex.play

class RequestErrorHandler(
    private val activity: MainActivity
) : (Int?, Throwable?, String?) -> Unit {
    override fun invoke(
        code: Int?,
        error: Throwable?,
        message: String?
    ) {
        activity.showRetry(message, needShow = true)
    }
}
