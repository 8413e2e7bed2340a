package com.common.net

/**
 * Takes no arguments; wraps service.getCountries in repository like the other calls.
 */
fun countriesCoroutine() = repository {
    service.getCountries()
}
