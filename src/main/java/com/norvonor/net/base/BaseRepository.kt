/*
 * Wraps network calls into ApiResponse results, builds Paging 3 flows and streams file downloads.
 * executeHttp runs a request block; a response that reports failure goes through the
 * handleErrorCode hook, and a thrown exception becomes ApiFailedResponse holding the mapException
 * result. download gets its body from the executeRequest hook, runs DownloadFlow on the IO
 * dispatcher and passes each DownloadState to DownloadFlowCollector. createPagingFlow only
 * configures the Pager, while the caller supplies the fetching and the conversion.
 */
package com.norvonor.net.base

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.apkfuns.logutils.LogUtils
import com.norvonor.net.entity.ApiFailedResponse
import com.norvonor.net.entity.ApiResponse
import com.norvonor.net.entity.ApiSuccessResponse
import java.io.File
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.ResponseBody
import retrofit2.HttpException

/**
 * 仓储基类
 */
open class BaseRepository {


    /**
     * Hook called by download; any exception it throws is caught there, and the download then
     * continues with a null body, which ends as an Error state.
     */
    open suspend fun executeRequest(url: String): ResponseBody? {
        throw NullPointerException()
    }


    /**
     * Called by executeHttp for a response whose isSuccess is false, outside runCatching, so an
     * exception thrown here reaches the caller of executeHttp.
     */
    open fun handleErrorCode(code: Int) {
        throw NullPointerException()
    }


    /**
     * 创建分页数据流
     * 功能：封装了Paging 3的配置流程，开发者只需关注网络请求和数据转换逻辑
     *
     * @param pageSize 每页大小，默认20条
     * @param initialKey 初始加载页码，默认1
     * @param transform 数据转换函数，用于将网络响应数据转换为业务需要的格式
     * @param fetchPage 分页数据获取函数，用于执行网络请求
     */
    fun <NetworkResponse : Any, UiDataType : Any> createPagingFlow(
        pageSize: Int = 20,
        initialKey: Int = 1,
        transform: (List<NetworkResponse>?, Int) -> List<UiDataType> = EmptyListTransform(),
        fetchPage: suspend (page: Int, size: Int) -> ApiResponse<List<NetworkResponse>>?
    ): Flow<PagingData<UiDataType>> {
        // prefetchDistance is half the page size, so 20 gives 10. The casts erase the element
        // types so that one untyped factory serves every caller.
        return Pager(
            config = PagingConfig(
                pageSize = pageSize,
                prefetchDistance = pageSize / 2,  // 预加载距离为页大小的一半
                enablePlaceholders = false,        // 禁用占位符
                initialLoadSize = pageSize         // 初始加载大小，与pageSize一致
            ),
            initialKey = initialKey,
            pagingSourceFactory = ApiPagingSourceFactory(
                fetchPage as suspend (Int, Int) -> ApiResponse<List<Any>?>, transform as (List<Any>?, Int) -> List<Any>)
        ).flow as Flow<PagingData<UiDataType>>
    }


    /**
     * 异常转译：网络异常转化为用户友好的提示
     */
    fun mapException(e: Throwable): Throwable {
        var ext = e
        // UnknownHostException and SocketTimeoutException are IOException subtypes, so they must
        // be tested before the IOException branch to keep their own messages. A throwable that
        // matches no branch is returned unchanged.
        if (e is UnknownHostException) {
            ext = UnknownHostException("Failed to resolve host")
        } else if (e is SocketTimeoutException) {
            ext = SocketTimeoutException("Timeout")
        } else if (e is HttpException ||
            e is IOException ||
            e is SocketException ||
            e is ConnectException
        ) {
            ext = ConnectException("Connection fail")
        }
        return ext
    }


    suspend fun <T> executeHttp(block: suspend () -> ApiResponse<T>): ApiResponse<T> {
        val result = runCatching { block() }
        if (result.isSuccess) {
            // A call that completes can still be a business failure: the response's own isSuccess
            // chooses between passing on data and passing on code and msg.
            return result.getOrThrow().run {
                if (isSuccess) {
                    ApiSuccessResponse(data)
                } else {
                    handleErrorCode(code)
                    ApiFailedResponse(code, msg = msg)
                }
            }
        }
        // The elvis branch only satisfies the nullable type, since a failed Result always holds an
        // exception.
        val e = result.exceptionOrNull()
            ?: return ApiFailedResponse(throwable = Exception("Impossible Exception"))
        LogUtils.e("${e.javaClass.name}" + ":" + "${e.localizedMessage}")
        return ApiFailedResponse(throwable = mapException(e))
    }


    /**
     * 文件下载
     */
    suspend fun download(
        url: String?,
        mFilePath: String,
        onError: (Throwable?) -> Unit,
        onProgress: (progress: Int, total: Int, percent: Float) -> Unit,
        onComplete: (File) -> Unit,
    ) {
        var responseBody: ResponseBody? = null
        try {
            // A null url makes !! throw, and that is caught like any other request failure.
            responseBody = executeRequest(url!!)
        } catch (_: Throwable) {
            // 请求失败时以空响应体继续，由下载流发出错误状态
        }
        flow {
            DownloadFlow(responseBody, mFilePath).emitStates(this)
        }.catch {
            DownloadErrorHandler().handle(this, it)
        }.flowOn(Dispatchers.IO).collect(DownloadFlowCollector(onComplete, onProgress, onError))
    }







}
