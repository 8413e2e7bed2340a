/*
 * Suspends on the service's getUserInfo call and returns its response unchanged.
 */
package com.common.net

internal suspend fun userInfoContinuation() = Repository.service.getUserInfo()
