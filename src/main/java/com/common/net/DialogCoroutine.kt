/*
 * Returns the repository-built suspend call to service.getNotice, which takes no arguments.
 */
package com.common.net

fun dialogCoroutine() = repository {
    service.getNotice()
}
