package com.movie.viewmodel2

import com.norvonor.net.RequestResultBuilder

class DetailRequestInit(
    private val viewModel: DetailViewModel
): (RequestResultBuilder) -> Unit {
    /**
     * Failures are ignored quietly, so actors keep their last value.
     */
    override fun invoke(data: RequestResultBuilder) {
        data.onSuccess = NonEmptyListSetter(viewModel)
        data.onFailure = NoOpErrorHandler
    }
}
