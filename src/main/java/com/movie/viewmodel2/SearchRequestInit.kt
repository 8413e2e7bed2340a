package com.movie.viewmodel2

import com.norvonor.net.RequestResultBuilder

class SearchRequestInit(
    private val viewModel: SearchViewModel
): (RequestResultBuilder) -> Unit {
    /**
     * Only success is set here; failure keeps whatever default the builder has.
     */
    override fun invoke(data: RequestResultBuilder) {
        data.onSuccess = SearchResultSetter(viewModel)
    }
}
