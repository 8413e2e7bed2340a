/*
 * Fetches the movie data for the view model's current videoId with one repository HTTP request.
 */
package com.movie.viewmodel2

import com.common.net.MovieDataCoroutine
import com.common.net.Repository

class MovieDataLoader(
    private val viewModel: DetailViewModel
) {
    suspend operator fun invoke() =
        Repository.executeHttp(MovieDataCoroutine(viewModel.videoId))
}
