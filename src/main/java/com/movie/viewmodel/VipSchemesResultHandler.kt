package com.movie.viewmodel

import com.common.bean.VipSchemeBean
import com.norvonor.net.RequestResultBuilder

/** Feeds the scheme list into the view model; loading brackets the request whatever its outcome. */
class VipSchemesResultHandler(private val viewModel: VipViewModel) :
    (RequestResultBuilder<List<VipSchemeBean?>>) -> Unit {
    override fun invoke(builder: RequestResultBuilder<List<VipSchemeBean?>>) {
        builder.onStart = { viewModel.loading.value = true }
        builder.onSuccess = { viewModel.schemes.value = it.filterNotNull() }
        builder.onComplete = { viewModel.loading.value = false }
    }
}
