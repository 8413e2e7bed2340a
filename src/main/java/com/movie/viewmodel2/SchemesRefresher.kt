package com.movie.viewmodel2

import com.common.net.Repository
import com.common.net.VipSchemeContinuation

class SchemesRefresher {

    /**
     * A new VIP scheme request on each call.
     */
    suspend operator fun invoke() =
        Repository.executeHttp(VipSchemeContinuation())
}
