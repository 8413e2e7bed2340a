package com.common.net

import com.norvonor.util.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Response

// Runs the blocking call; on failure shows the error as a toast and yields null.
suspend fun captchaCoroutine(): Response<ResponseBody>? = withContext(Dispatchers.IO) {
    // Runs on Dispatchers.IO because execute() blocks the calling thread until the response
    // arrives.
    try {
        Repository.service.getCaptcha().execute()
    } catch (e: Throwable) {
        // Any Throwable, including errors, is caught, shown as a toast, and yields null.
        ToastUtil.showToast(Repository.mapException(e).localizedMessage, 0)
        null
    }
}
