package com.movie.viewmodel

import com.common.bean.VipSchemeBean
import com.common.net.Repository
import com.common.net.VipSchemeContinuation
import com.norvonor.net.entity.ApiResponse

/** The VIP scheme request of the A side, run through Repository on each call. */
class VipRefreshSchemesJob : suspend () -> ApiResponse<List<VipSchemeBean?>> {
    override suspend fun invoke() = Repository.executeHttp(VipSchemeContinuation())
}
