/*
 * Loads numbered pages for Paging 3. Each load passes the page number and requested size to
 * fetchPage and runs the raw list through transformPage. It returns a Page result, or an Error
 * result for any throwable after mapping it through errorMapper.
 */
package com.norvonor.net.base

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.apkfuns.logutils.LogUtils
import com.norvonor.net.entity.ApiResponse
import com.norvonor.util.ToastUtil
import java.util.concurrent.CancellationException

/**
 * 通用分页数据源
 * 直接使用 Paging 3 库实现分页功能
 *
 * @param fetchPage 网络请求获取分页数据的挂起函数
 * @param transformPage 对返回的分页数据进行转换的函数
 * @param errorMapper 错误映射器
 */
internal class ApiPagingSource(
    private val fetchPage: suspend (page: Int, pageSize: Int) -> ApiResponse<List<Any>?>,
    private val transformPage: (List<Any>?, Int) -> List<Any>,
    private val errorMapper: BaseRepository
) : PagingSource<Int, Any>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        // A null key means the first load or a refresh, so page numbering starts at 1.
        val page = params.key ?: 1
        return try {
            // 执行网络请求获取分页数据
            val response = fetchPage(page, params.loadSize)
            val data = response.data
            
            // 转换数据
            val transformedData = transformPage(data, page)
            
            // 判断是否还有下一页
            val hasNextPage = (data?.size ?: 0) >= params.loadSize
            
            // A full page means more may follow: page 2 with loadSize 20 and 20 items gives
            // prevKey 1 and nextKey 3, while 7 items or null data gives nextKey null and stops
            // paging.
            LoadResult.Page(
                data = transformedData,
                prevKey = if (page <= 1) null else page - 1,
                nextKey = if (hasNextPage) page + 1 else null
            )
        } catch (throwable: Throwable) {
            val error = errorMapper.mapException(throwable)
            // A cancellation still becomes an Error result, but it shows no toast and writes no
            // log.
            if (error !is CancellationException) {
                ToastUtil.show(error.localizedMessage)
                LogUtils.e("${error.javaClass.name}:${error.localizedMessage}")
            }
            LoadResult.Error(error)
        }
    }

    /**
     * Returning null makes every refresh restart from page 1 instead of near the last viewed
     * position.
     */
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        return null
    }
}
