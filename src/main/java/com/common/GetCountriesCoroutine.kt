/*
 * Runs the countries request through Repository.executeHttp and suspends until it answers.
 */
package com.common

import com.common.net.CountriesCoroutine
import com.common.net.Repository

suspend fun getCountriesCoroutine() =
	Repository.executeHttp(CountriesCoroutine())
