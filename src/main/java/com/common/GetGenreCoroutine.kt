package com.common

import com.common.net.GetGenresCoroutine
import com.common.net.Repository

/**
 * Suspends until the genres request finishes and returns the repository's result.
 */
suspend fun getGenreCoroutine() =
	Repository.executeHttp(GetGenresCoroutine())
