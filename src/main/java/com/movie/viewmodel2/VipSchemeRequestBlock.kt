/*
 * Sets up the VIP plan request, with loading true from start to completion. Non-null data replaces
 * vipSchemes, marks the view model loaded and stores the list as JSON under "vip_schemes", the key
 * VipViewModel reads on construction.
 */
package com.movie.viewmodel2

import com.norvonor.net.RequestResultBuilder
import com.norvonor.util.moshi.MoshiProvider
import com.common.PreferenceStore
import com.common.bean.VipSchemeBean

class VipSchemeRequestBlock(private val viewModel: VipViewModel) :
    Function1<RequestResultBuilder<List<VipSchemeBean?>>, Unit> {
    override fun invoke(g1: RequestResultBuilder<List<VipSchemeBean?>>) {
        g1.onSuccess = { data ->
            if (data != null) {
                // 缓存
                viewModel.vipSchemes.value = data.filterNotNull()
                viewModel.loaded = true
                val moshi = MoshiProvider.instance
                PreferenceStore.putString(
                    "vip_schemes", moshi.listAdapter(VipSchemeBean::class.java).toJson(
                        data.filterNotNull()
                    )
                )
            }
        }
        g1.onStart = { viewModel.loading.value = true }
        g1.onComplete = { viewModel.loading.value = false }
    }
}
