/*
 * Fetches the actor list for the view model's current videoId with one repository HTTP request.
 */
package com.movie.viewmodel2

import com.common.net.ActorListCoroutine
import com.common.net.Repository

class ActorListLoader(
    private val viewModel: DetailViewModel
) {
    suspend operator fun invoke() =
        Repository.executeHttp(ActorListCoroutine(viewModel.videoId))
}
