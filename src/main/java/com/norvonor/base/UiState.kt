/*
 * UI states a BaseViewModel publishes; ShowLoading carries the dialog text and whether it may be
 * cancelled.
 */
package com.norvonor.base

import com.norvonor.R
import com.norvonor.util.ktx.getString2

sealed class UiState {

    data class ShowLoading @JvmOverloads constructor(
        val msg: String = getString2(R.string.loading),
        val cancelable: Boolean = true
    ) : UiState()
}
