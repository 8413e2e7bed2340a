package com.common.net

/**
 * Sends the email and password unchanged to service.emailLogin through repository.
 */
fun emailLoginCoroutine(email: String, password: String) = repository {
    service.emailLogin(email, password)
}
