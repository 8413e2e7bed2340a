package com.common.net

/**
 * Each call fetches the genre list afresh through the shared primary service.
 */
class GetGenresCoroutine {
    suspend operator fun invoke() = Repository.service.getGenres()
}
