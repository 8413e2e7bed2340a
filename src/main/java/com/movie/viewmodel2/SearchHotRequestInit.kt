/*
 * Sets up a hot-search request so that its success result goes to HotBeanHandler for the given
 * view model; no failure callback is set.
 */
package com.movie.viewmodel2

import com.norvonor.net.RequestResultBuilder
import com.common.bean.SearchHotBean

class SearchHotRequestInit(
    private val viewModel: SearchViewModel
): (RequestResultBuilder<SearchHotBean>) -> Unit {
    override fun invoke(data: RequestResultBuilder<SearchHotBean>) {
        data.onSuccess = HotBeanHandler(viewModel)
    }
}
