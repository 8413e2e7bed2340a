package com.common.net

/**
 * The actor id is a String here, unlike the Int topic ids.
 */
internal suspend fun videoActorDataContinuation(actorId: String, page: Int, pageSize: Int) =
    Repository.service.getVideosByCast(actorId, page, pageSize)
