package com.common.net

/**
 * The type value picks which banner text the server returns.
 */
class HomeHotTextCoroutine(private val type: Int) {
    suspend operator fun invoke() = Repository.service.getBannerTxt(type)
}
