package com.common.net

/**
 * Page and page size go to the server unchanged; nothing is checked locally.
 */
class MovieCcCoroutine(
    private val movieId: Int,
    private val page: Int,
    private val pageSize: Int
) {
    suspend operator fun invoke() = Repository.service.getSubtitle(movieId, page, pageSize)
}
