package com.common.net

/**
 * Passes pushToken straight through as the argument of service.savePushToken.
 */
fun savePushTokenCoroutine(pushToken: String) = repository {
    service.savePushToken(pushToken)
}
