package com.common.net

import com.norvonor.base.ArchitectureApplication

/**
 * The app's package name is sent together with the service type.
 */
class MovieServiceCoroutine(private val serviceType: Int) {
    suspend operator fun invoke() =
        Repository.service.getMovieService(ArchitectureApplication.getInstance().packageName, serviceType)
}
