/*
 * Configures a tab-list request by attaching separate start, success and failure handlers, all
 * bound to the same HomeViewModel.
 */
package com.movie.viewmodel2

import com.norvonor.net.RequestResultBuilder
import com.common.bean.HomeTabBean

internal class RequestConfigurer(private val viewModel: HomeViewModel) :
    (RequestResultBuilder<List<HomeTabBean>>) -> Unit {
    override fun invoke(builder: RequestResultBuilder<List<HomeTabBean>>) {
        builder.onSuccess = TabsLoadedHandler(viewModel)
        builder.onStart = EmptyTabsHandler(viewModel)
        builder.onFailure = TabsErrorHandler(viewModel)
    }
}
