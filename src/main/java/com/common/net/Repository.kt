package com.common.net

import com.norvonor.base.launch
import com.norvonor.net.base.BaseRepository
import com.common.GlobalViewModel
import kotlinx.coroutines.Dispatchers
import okhttp3.g0

/**
 * Single shared repository; all request classes here reach the network through its service.
 */
object Repository : BaseRepository() {

    val service = ApiServices.primaryService

    override suspend fun executeRequest(url: String): g0 = service.downloadFile(url)


    /**
     * Only code 9 gets global handling; every other code is ignored here.
     */
    override fun handleErrorCode(code: Int) {
        when (code) {
            // 全局错误码处理
            9 -> {
                // 在主线程执行统一处理
                GlobalViewModel.sharedInstance.launch(Dispatchers.Main) { HandleCodeErrorContinuation() }
            }

            else -> {
            }
        }
    }

    /**
     * Both arguments may be null and are passed on unchanged.
     */
    suspend fun search(query: String?, extra: String?) = executeHttp { SendEmailCoroutine(null, query, extra) }


    /**
     * Filters left null are passed as null; the three flags go into the paging options separately.
     */
    fun getMovies(
        page: Int? = null,
        videoId: String? = null,
        genreId: String? = null,
        videoName: String? = null,
        videoYear: String? = null,
        videoLatest: String? = null,
        isVip: Boolean = false,
        hasSubtitle: Boolean = false,
        isHd: Boolean = false,
        pageSize: Int = 20 // 实际页面大小
    ) = createPagingFlow(
        loadSize = pageSize,
        options = MovieOptionsLambda(isVip, isHd, hasSubtitle)
    ) {
        GetMoviesSuspendLambda(
            page = page,
            videoId = videoId,
            genreId = genreId,
            videoName = videoName,
            videoYear = videoYear,
            videoLatest = videoLatest
        )
    }

}
