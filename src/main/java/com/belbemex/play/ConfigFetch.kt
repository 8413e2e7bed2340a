package com.belbemex.play

import com.common.net.InitConfigCoroutine
import com.common.net.Repository

/**
 * Runs the init-config request; LaunchRequestSetup handles its result.
 */
suspend fun fetchConfig() =
    Repository.executeHttp(InitConfigCoroutine())
