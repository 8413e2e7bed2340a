package com.common.net

/**
 * Passes actorType straight through as the argument of service.getVideoCasts.
 */
fun actorListCoroutine(actorType: Int) = repository {
    service.getVideoCasts(actorType)
}
