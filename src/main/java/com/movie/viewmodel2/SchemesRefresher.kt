/*
 * Suspending request that takes no arguments and fetches the VIP scheme list through the
 * repository on each call.
 */
package com.movie.viewmodel2

import com.common.net.Repository
import com.common.net.VipSchemeContinuation
import com.common.bean.VipSchemeBean
import com.norvonor.net.entity.ApiResponse

class SchemesRefresher : suspend () -> ApiResponse<List<VipSchemeBean?>> {

    override suspend fun invoke() =
        Repository.executeHttp(VipSchemeContinuation())
}
