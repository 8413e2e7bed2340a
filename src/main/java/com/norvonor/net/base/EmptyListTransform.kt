/*
 * Default paging transform: returns the response list cast to the UI type unchanged, or an empty
 * list for null.
 */
package com.norvonor.net.base

/**
 * 空列表转换函数：当响应数据为null时提供默认的空列表处理
 */
internal class EmptyListTransform<NetworkResponse : Any, UiDataType : Any> :
    (List<NetworkResponse>?, Int) -> List<UiDataType> {
    override fun invoke(list: List<NetworkResponse>?, page: Int): List<UiDataType> {
        @Suppress("UNCHECKED_CAST")
        return list as List<UiDataType>? ?: emptyList()
    }
}
