/*
 * Takes no arguments; invoking it fetches the VIP configuration list, whose entries may be null.
 */
package com.common.net

import com.norvonor.net.entity.ApiResponse
import com.common.bean.VipSchemeBean

class VipSchemeContinuation : suspend () -> ApiResponse<List<VipSchemeBean?>> {
    override suspend fun invoke() = Repository.service.getVipConfigs()
}
