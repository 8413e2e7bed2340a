/*
 * Wraps the genre list request as a suspend function object calling Repository.service.
 */
package com.common.net

import com.norvonor.net.entity.ApiResponse
import com.common.bean.GenreBean

class GetGenresCoroutine : suspend () -> ApiResponse<List<GenreBean>> {
    override suspend fun invoke() = Repository.service.getGenres()
}
