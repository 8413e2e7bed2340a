package com.common.net

/**
 * Loads column data for one genre id per instance.
 */
class HomeDataByGenreCoroutine(private val genreId: Int) {
    suspend operator fun invoke() = Repository.service.getColumnData(genreId)
}
