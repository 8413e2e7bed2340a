/*
 * A failure response: code defaults to -8989, so isSuccess is false, and msg defaults to the
 * throwable's message.
 */
package com.norvonor.net.entity

data class ApiFailedResponse<T>(
    override val code: Int = -8989,
    val throwable: Throwable? = null,
    override val msg: String? = throwable?.localizedMessage
) : ApiResponse<T>()
