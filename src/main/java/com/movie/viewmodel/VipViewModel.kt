/*
 * Fetches VIP plans into schemes through launchRequestOnIO, toggles loading around that request,
 * and derives the pay-button text from whichever plan is put in selectedScheme.
 */
package com.movie.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.norvonor.base.BaseViewModel
import com.norvonor.net.launchRequestOnIO
import com.norvonor.util.ktx.getString2
import com.common.bean.VipSchemeBean
import com.common.net.Repository
import com.common.net.VipSchemeContinuation
import com.movie.R

class VipViewModel : BaseViewModel() {
    val schemes = MutableLiveData<List<VipSchemeBean>>()
    val selectedScheme = MutableLiveData<VipSchemeBean>()
    /**
     * Recomputed whenever selectedScheme changes while observed, and stays unset until a plan is
     * selected.
     */
    val priceLabel: LiveData<String> = selectedScheme.map {
        getString2(R.string.btn_launch_pay, it.price)
    }
    val loading = MutableLiveData<Boolean>()

    fun refreshSchemes() {
        viewModelScope.launchRequestOnIO({ Repository.executeHttp(VipSchemeContinuation()) }, null, null) {
            // Null entries in the response list are dropped before the list is published.
            onSuccess = { schemes.value = it.filterNotNull() }
            onStart = { loading.value = true }
            onComplete = { loading.value = false }
        }
    }
}
