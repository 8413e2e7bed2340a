/*
 * Writes a non-null movie list into the view model's hotWords; a null result is ignored.
 */
package com.movie.viewmodel2

import com.common.bean.MovieBean

class SearchResultSetter(
    private val viewModel: SearchViewModel
): (List<MovieBean>?) -> Unit {
    override fun invoke(data: List<MovieBean>?) {
        data?.let { viewModel.hotWords.value = it }
    }
}
