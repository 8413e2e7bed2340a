/*
 * An ApiResponse with every default, data null and code 0, so isSuccess is true.
 */
package com.norvonor.net.entity

class ApiEmptyResponse<T> : ApiResponse<T>()
