package com.movie.viewmodel2

import com.norvonor.net.RequestResultBuilder

/**
 * launchRequestOnIO 的请求配置：设置成功回调
 */
class IoRequestBlock(private val viewModel: HomeViewModel) : (RequestResultBuilder) -> Unit {
    override fun invoke(builder: RequestResultBuilder) {
        // Only the success callback is set, and it shows the dialog on viewModel.
        builder.onSuccess = DialogResultHandler(viewModel)
    }
}
