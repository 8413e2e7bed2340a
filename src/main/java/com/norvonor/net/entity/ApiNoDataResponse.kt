/*
 * Another ApiResponse with all defaults: data null and code 0, so isSuccess is true.
 */
package com.norvonor.net.entity

class ApiNoDataResponse<T> : ApiResponse<T>()
