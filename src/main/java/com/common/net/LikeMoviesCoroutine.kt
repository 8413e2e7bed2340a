package com.common.net

/**
 * Fetches liked videos for the given user id.
 */
class LikeMoviesCoroutine(private val userId: Int) {
    suspend operator fun invoke() = Repository.service.getVideoLike(userId)
}
