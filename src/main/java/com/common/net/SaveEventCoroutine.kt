package com.common.net

/**
 * Passes eventName and eventValue unchanged to service.saveEvent through repository.
 */
fun saveEventCoroutine(eventName: String, eventValue: String) = repository {
    service.saveEvent(eventName, eventValue)
}
