/*
 * Sends the four account strings to updateUsername in constructor order, so swapping these
 * same-typed arguments still compiles but sends mismatched fields.
 */
package com.common.net

import com.norvonor.net.entity.ApiResponse

class SetAccountCoroutine(
    private val accountId: String,
    private val accountName: String,
    private val accountToken: String,
    private val accountEmail: String
) : suspend () -> ApiResponse<Any?> {
    override suspend fun invoke() = Repository.service.updateUsername(accountId, accountName, accountToken, accountEmail)
}
