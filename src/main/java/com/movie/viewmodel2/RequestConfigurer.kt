package com.movie.viewmodel2

import com.norvonor.net.RequestResultBuilder

internal class RequestConfigurer(private val viewModel: HomeViewModel) :
    (RequestResultBuilder) -> Unit {
    /**
     * Binds the tab request's start, success and failure callbacks to handlers that share this
     * view model.
     */
    override fun invoke(builder: RequestResultBuilder) {
        builder.onSuccess = TabsLoadedHandler(viewModel)
        builder.onStart = EmptyTabsHandler(viewModel)
        builder.onFailure = TabsErrorHandler(viewModel)
    }
}
