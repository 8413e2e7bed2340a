package com.belbemex.play

import com.common.net.CampaignCoroutine
import com.common.net.Repository
import com.norvonor.net.entity.ApiResponse

/**
 * Runs the campaign request through Repository; RequestConfigurator handles its result.
 */
class CampaignFetch : suspend () -> ApiResponse<Int?> {
    override suspend fun invoke() = Repository.executeHttp(CampaignCoroutine())
}
