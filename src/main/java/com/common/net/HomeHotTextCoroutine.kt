/*
 * Requests the banner text list for the given type each time it is invoked.
 */
package com.common.net

import com.norvonor.net.entity.ApiResponse
import com.common.bean.GenreBean

class HomeHotTextCoroutine(private val type: Int) : suspend () -> ApiResponse<List<GenreBean>> {
    override suspend fun invoke() = Repository.service.getBannerTxt(type)
}
