/*
 * Gives Pager a new ApiPagingSource on each call, and every instance shares the same fetch and
 * transform lambdas and uses the Repository object as its error mapper.
 */
package com.norvonor.net.base

import com.norvonor.net.entity.ApiResponse
import com.common.net.Repository

/**
 * API 分页数据源工厂
 * 用于 Pager 创建 PagingSource
 */
internal class ApiPagingSourceFactory(
    private val fetchPage: suspend (page: Int, pageSize: Int) -> ApiResponse<List<Any>?>,
    private val transformPage: (List<Any>?, Int) -> List<Any>
) : () -> ApiPagingSource {

    private val errorMapper = Repository

    override fun invoke(): ApiPagingSource {
        return ApiPagingSource(fetchPage, transformPage, errorMapper)
    }
}
