/*
 * Holds the four request callbacks; each does nothing by default except onFailure, which toasts a
 * non-null message.
 */
package com.norvonor.net

import com.norvonor.util.ToastUtil

class RequestResultBuilder<T> {
    var onSuccess: (T) -> Unit = {}
    var onFailure: (code: Int, throwable: Throwable?, msg: String?) -> Unit = { code, e, errorMsg ->
        errorMsg?.let { ToastUtil.show(it) }
    }
    var onComplete: () -> Unit = {}
    var onStart: () -> Unit = {}
}
