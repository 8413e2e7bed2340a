package com.common.net

/**
 * Passes movieType straight through as the argument of service.getMovieById.
 */
fun movieDataCoroutine(movieType: Int) = repository {
    service.getMovieById(movieType)
}
