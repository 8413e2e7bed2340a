/*
 * Invoking an instance runs the repository-built call to service.getVideoCasts with actorType.
 */
package com.common.net

import com.norvonor.net.entity.ApiResponse
import com.common.bean.ActorBean

class ActorListCoroutine(actorType: Int) : suspend () -> ApiResponse<List<ActorBean>> by repository({
    service.getVideoCasts(actorType)
})
