/*
 * Failure callback that turns on auto-play and, if no movie is loaded yet, starts fetching it.
 */
package com.movie.viewmodel2

class OnLoadFailed(private val viewModel: DetailViewModel) :
    Function3<Int?, Throwable?, String?, Unit> {
    override fun invoke(p1: Int?, p2: Throwable?, p3: String?) {
        viewModel.isAutoPlay = true
        if (viewModel.movie.value == null) {
            DetailViewModel.fetchMovieIfAbsent(viewModel)
        }
    }
}
