/*
 * Returns the repository-built suspend call that fetches the system config for configKey.
 */
package com.common.net

fun configsCoroutine(configKey: String) = repository {
    service.getSysConfig(configKey)
}
