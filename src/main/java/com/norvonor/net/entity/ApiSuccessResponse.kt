/*
 * Wraps only data; code stays 0, so isSuccess is true.
 */
package com.norvonor.net.entity

data class ApiSuccessResponse<T>(override val data: T? = null) : ApiResponse<T>()
