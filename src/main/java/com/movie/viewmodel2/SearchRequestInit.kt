/*
 * Sets up a movie-list search request so that a successful result is handed to SearchResultSetter
 * for the given view model.
 */
package com.movie.viewmodel2

import com.norvonor.net.RequestResultBuilder
import com.common.bean.MovieBean

class SearchRequestInit(
    private val viewModel: SearchViewModel
): (RequestResultBuilder<List<MovieBean>?>) -> Unit {
    override fun invoke(data: RequestResultBuilder<List<MovieBean>?>) {
        data.onSuccess = SearchResultSetter(viewModel)
    }
}
