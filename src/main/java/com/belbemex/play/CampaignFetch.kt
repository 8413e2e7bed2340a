package com.belbemex.play

import com.common.net.CampaignCoroutine
import com.common.net.Repository

/**
 * Runs the campaign request through Repository with a null argument.
 */
suspend fun fetchCampaign() = Repository.executeHttp(CampaignCoroutine())
