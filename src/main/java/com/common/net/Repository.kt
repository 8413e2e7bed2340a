package com.common.net

import com.norvonor.net.base.BaseRepository
import com.norvonor.net.entity.ApiResponse
import com.common.GlobalViewModel
import com.common.bean.MovieBean
import kotlinx.coroutines.Dispatchers
import okhttp3.ResponseBody

/** A request in the form executeHttp takes: block runs on Repository when the request is made. */
internal fun <T> repository(block: suspend Repository.() -> T): suspend () -> T = { Repository.block() }

/**
 * Single shared repository; all request classes here reach the network through its service.
 */
object Repository : BaseRepository() {

    val service = ApiServices.primaryService

    override suspend fun executeRequest(url: String): ResponseBody = service.downloadFile(url)

    /** The names callers give this repository. */
    val api get() = this
    val httpClient get() = this

    suspend fun <T> request(block: suspend () -> ApiResponse<T>) = executeHttp(block)

    suspend fun getConfigs(type: String) = executeHttp(configsCoroutine(type))

    suspend fun getCountries() = executeHttp(CountriesCoroutine())

    suspend fun getGenres() = executeHttp(GetGenresCoroutine())

    suspend fun getUserInfo() = executeHttp { userInfoContinuation() }

    suspend fun getDialog() = executeHttp(dialogCoroutine())

    suspend fun getCaptcha() = captchaCoroutine()


    /**
     * Only code 9 gets global handling; every other code is ignored here.
     */
    override fun handleErrorCode(code: Int) {
        when (code) {
            // 全局错误码处理
            9 -> {
                // 在主线程执行统一处理
                GlobalViewModel.sharedInstance.launch(Dispatchers.Main) { handleCodeErrorContinuation() }
            }

            else -> {
            }
        }
    }

    /**
     * Both arguments may be null and are passed on unchanged.
     */
    suspend fun search(query: String?, extra: String?) = executeHttp(SendEmailCoroutine(null, query, extra))


    /**
     * Filters left null are passed as null; the three flags pick the ad items that
     * MovieListInserter adds to each page (genre: after the 10th, page: a first-page top one,
     * cover: section ones).
     */
    fun getMovies(
        sc: Int? = null,
        type: String? = null,
        source: String? = null,
        country: String? = null,
        year: String? = null,
        sort: String? = null,
        featured: Boolean = false,
        genre: Boolean = featured,
        page: Boolean = false,
        cover: Boolean = false,
        pageSize: Int = 20 // 实际页面大小
    ) = createPagingFlow<MovieBean, MovieBean>(
        pageSize = pageSize,
        transform = { list, current -> MovieListInserter(genre, page, cover)(list, current) ?: emptyList() }
    ) { p, size ->
        service.getMovies(sc, type, source, country, year, sort, p, size) as ApiResponse<List<MovieBean>>
    }

}
