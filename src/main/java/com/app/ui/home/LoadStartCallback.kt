/*
 * Runs as a list request starts: it marks loading, shows the spinner only over an empty list, and
 * captures vipStatus once.
 */
package com.app.ui.home

import com.common.GlobalViewModel

class LoadStartCallback(private val owner: HomeListFragment) : Function0<Unit> {
    override fun invoke() {
        owner.loadState = 1
        if (owner.movieList.value.isNullOrEmpty()) {
            owner.isLoading.value = true
        }
        if (owner.recordEnabled == null) {
            owner.recordEnabled = GlobalViewModel.sharedInstance.vipStatus.value
        }
    }
}
