/*
 * Runs a suspending request inside a coroutine scope and reports its progress to callbacks set on
 * a RequestResultBuilder. The ViewModel and LoadingView entry points only pick the scope and
 * optional start and finish hooks, then all lead into launchRequestOnIO. There a flow emits a
 * start marker, the request result and a completion marker in that order, and each one goes to the
 * matching builder callback.
 */
package com.norvonor.net

import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.norvonor.R
import com.norvonor.base.LoadingView
import com.norvonor.net.entity.ApiEmptyResponse
import com.norvonor.net.entity.ApiFailedResponse
import com.norvonor.net.entity.ApiNoDataResponse
import com.norvonor.net.entity.ApiResponse
import com.norvonor.net.entity.ApiSuccessResponse
import com.norvonor.util.ktx.getString2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * Uses viewModelScope, so the request is cancelled when the ViewModel is cleared; no extra hooks
 * are passed.
 */
fun <T> ViewModel.launchRequestInViewModel(
    requestBlock: suspend () -> ApiResponse<T>,
    listenerBuilder: RequestResultBuilder<T>.() -> Unit
): Job = viewModelScope.launchRequestOnIO(requestBlock, null, null, listenerBuilder)

fun <T> LoadingView.launchRequestSimple(
    requestBlock: suspend () -> ApiResponse<T>,
    listenerBuilder: RequestResultBuilder<T>.() -> Unit
): Job = launchRequestWithLifecycle(requestBlock, null, null, listenerBuilder)

fun <T> LoadingView.launchRequestWithLoading(
    requestBlock: suspend () -> ApiResponse<T>,
    listenerBuilder: RequestResultBuilder<T>.() -> Unit
): Job {
    // The text is read once, before the coroutine is launched.
    val msg = getString2(R.string.loading)
    return launchRequestWithLifecycle(
        requestBlock,
        { showLoading(msg, true) },
        { hideLoading() },
        listenerBuilder
    )
}

/** launchRequestInViewModel and launchRequestWithLifecycle under the name Java callers give them. */
fun <T> ViewModel.request(requestBlock: suspend () -> ApiResponse<T>, listenerBuilder: RequestResultBuilder<T>.() -> Unit) =
    launchRequestInViewModel(requestBlock, listenerBuilder)

fun <T> LoadingView.request(
    requestBlock: suspend () -> ApiResponse<T>,
    onStart: (() -> Unit)?,
    onCompletion: (() -> Unit)?,
    listenerBuilder: RequestResultBuilder<T>.() -> Unit
) = launchRequestWithLifecycle(requestBlock, onStart, onCompletion, listenerBuilder)

/**
 * lifecycleScope ties the job to the LoadingView's lifecycle, so the request is cancelled once
 * that lifecycle is destroyed.
 */
fun <T> LoadingView.launchRequestWithLifecycle(
    requestBlock: suspend () -> ApiResponse<T>,
    onStart: (() -> Unit)?,
    onCompletion: (() -> Unit)?,
    listenerBuilder: RequestResultBuilder<T>.() -> Unit
): Job {
    return lifecycleScope.launchRequestOnIO(requestBlock, onStart, onCompletion, listenerBuilder)
}

/**
 * 启动请求
 * @param requestBlock suspend () -> ApiResponse<T>
 * @param onStart (() -> Unit)?
 * @param onCompletion (() -> Unit)?
 * @param listenerBuilder RequestResultBuilder<T>.() -> Unit
 */
fun <T> CoroutineScope.launchRequestOnIO(
    requestBlock: suspend () -> ApiResponse<T>,
    onStart: (() -> Unit)?,
    onCompletion: (() -> Unit)?,
    listenerBuilder: RequestResultBuilder<T>.() -> Unit
): Job {
    // launch keeps the receiver scope's own context; no dispatcher is chosen here.
    return launch {
        flow {
            emit(requestBlock())
        }.onStart {
            // The caller's hook runs before the ApiNoDataResponse marker reaches the collector, so
            // a loading dialog is already shown when builder.onStart fires.
            onStart?.invoke()
            emit(ApiNoDataResponse())
        }.onCompletion {
            // In the same way, the caller's hook, such as hideLoading, runs before the
            // ApiEmptyResponse marker triggers builder.onComplete.
            onCompletion?.invoke()
            emit(ApiEmptyResponse())
        }.collect {
            it.let { response ->
                val builder = RequestResultBuilder<T>().apply(listenerBuilder)
                when (response) {
                    is ApiNoDataResponse -> builder.onStart.invoke()
                    is ApiSuccessResponse -> builder.onSuccess(response.data as T)
                    is ApiFailedResponse -> builder.onFailure(response.code, response.throwable, response.msg)
                    is ApiEmptyResponse -> builder.onComplete()
                }
            }
        }
    }
}
