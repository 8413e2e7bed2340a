/*
 * Shared request-failure handler that toasts the message and posts (400, -1) to the global video
 * source state.
 */
package com.movie.viewmodel2

import com.norvonor.util.ToastUtil
import com.common.GlobalViewModel

object OnRequestError : Function3<Int?, Throwable?, String?, Unit> {
    override fun invoke(code: Int?, error: Throwable?, message: String?) {
        ToastUtil.show(message, 0)
        GlobalViewModel.sharedInstance.videoSourceState.postValue(Pair(400, -1))
    }
}
