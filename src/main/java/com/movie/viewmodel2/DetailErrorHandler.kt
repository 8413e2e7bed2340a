/*
 * When a detail request fails, shows the message text as a toast and clears isRequesting; the
 * status code and exception are ignored.
 */
package com.movie.viewmodel2

import com.norvonor.util.ToastUtil

class DetailErrorHandler(
    private val viewModel: DetailViewModel
): (Int?, Throwable?, String?) -> Unit {
    override fun invoke(statusCode: Int?, e: Throwable?, data: String?) {
        ToastUtil.show(data)
        viewModel.isRequesting.value = false
    }
}
