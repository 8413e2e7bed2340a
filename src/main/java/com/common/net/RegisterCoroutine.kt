package com.common.net

/**
 * Sends the email and password unchanged to service.register through repository.
 */
fun registerCoroutine(email: String, password: String) = repository {
    service.register(email, password)
}
