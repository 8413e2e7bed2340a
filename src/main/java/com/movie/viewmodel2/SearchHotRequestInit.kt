package com.movie.viewmodel2

import com.norvonor.net.RequestResultBuilder

class SearchHotRequestInit(
    private val viewModel: SearchViewModel
): (RequestResultBuilder) -> Unit {
    /**
     * Only success is set here; failure keeps the builder's default.
     */
    override fun invoke(data: RequestResultBuilder) {
        data.onSuccess = HotBeanHandler(viewModel)
    }
}
