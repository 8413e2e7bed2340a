/*
 * Requests movie service configs for serviceType with the package name read from the
 * ArchitectureApplication instance; the returned list may be null.
 */
package com.common.net

import com.norvonor.base.ArchitectureApplication
import com.norvonor.net.entity.ApiResponse
import com.common.bean.ConfigBean

class MovieServiceCoroutine(private val serviceType: Int) : suspend () -> ApiResponse<List<ConfigBean>?> {
    override suspend fun invoke() =
        Repository.service.getMovieService(ArchitectureApplication.getInstance().packageName, serviceType)
}
