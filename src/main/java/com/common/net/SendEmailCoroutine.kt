package com.common.net

/**
 * Passes email, template and content unchanged, in order, to service.sendEmail.
 */
fun sendEmailCoroutine(email: String, template: String, content: String) = repository {
    service.sendEmail(email, template, content)
}
