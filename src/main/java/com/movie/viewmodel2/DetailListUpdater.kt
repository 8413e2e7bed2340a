/*
 * Success callback that stores a received movie list in relatedMovies; a null result leaves the
 * old value unchanged.
 */
package com.movie.viewmodel2

import com.common.bean.MovieBean

class DetailListUpdater(
    private val viewModel: DetailViewModel
): (List<MovieBean>?) -> Unit {
    override fun invoke(result: List<MovieBean>?) {
        result?.let { viewModel.relatedMovies.value = it }
    }
}
