/*
 * Configures a request builder so a successful dialog response is passed to a DialogResultHandler
 * bound to the given HomeViewModel.
 */
package com.movie.viewmodel2

import com.norvonor.net.RequestResultBuilder
import com.common.bean.DialogBean

/**
 * launchRequestOnIO 的请求配置：设置成功回调
 */
class IoRequestBlock(private val viewModel: HomeViewModel) : (RequestResultBuilder<DialogBean>) -> Unit {
    override fun invoke(builder: RequestResultBuilder<DialogBean>) {
        builder.onSuccess = DialogResultHandler(viewModel)
    }
}
