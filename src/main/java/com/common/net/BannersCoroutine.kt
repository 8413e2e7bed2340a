package com.common.net

/**
 * Passes the position value straight through to service.getBanners unchanged.
 */
fun bannersCoroutine(position: Int) = repository {
    service.getBanners(position)
}
