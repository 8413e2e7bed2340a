/*
 * Wraps the genre request as a suspend function object, so it can be passed where a function
 * returning the API response is expected.
 */
package com.common

import com.common.bean.GenreBean
import com.common.net.GetGenresCoroutine
import com.common.net.Repository
import com.norvonor.net.entity.ApiResponse

class GetGenreCoroutine : suspend () -> ApiResponse<List<GenreBean>> {
	override suspend fun invoke() = Repository.executeHttp(GetGenresCoroutine())
}
