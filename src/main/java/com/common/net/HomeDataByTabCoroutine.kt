package com.common.net

/**
 * Fetches one page of one tab's main data; each instance is fixed to one tab and page.
 */
class HomeDataByTabCoroutine(
    private val tabId: Int,
    private val page: Int
) {
    suspend operator fun invoke() = Repository.service.getMain(tabId, page)
}
