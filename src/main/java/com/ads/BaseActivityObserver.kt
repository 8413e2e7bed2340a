package com.ads

import androidx.lifecycle.Observer
import com.app.ui.home.HomeFragment
import com.app.ui.video.FilterActivity
import com.movie.viewmodel2.DialogRequestCoroutine
import com.movie.viewmodel2.IoRequestBlock
import com.movie.viewmodel2.RequestConfigurer
import com.movie.viewmodel2.TabsFetchCoroutine
import com.norvonor.base.LoadingView
import com.norvonor.base.UiState
import com.norvonor.net.launchRequestInViewModel

/**
 * One Observer for several screens, the code choosing how the receiver is cast and what the value
 * means: 3 a loading view's uiState, 8 the network state on the B home, 11 the filter year.
 */
class BaseActivityObserver(private val receiver: Any, private val code: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (code) {
            // Any state but ShowLoading, null included, hides the loading dialog.
            3 -> (receiver as LoadingView).let {
                if (value is UiState.ShowLoading) it.showLoading(value.msg, value.cancelable) else it.hideLoading()
            }
            // Back online while the tabs, or the notice (/api/getNotice), were never fetched: fetch them.
            8 -> (receiver as HomeFragment).viewModel.let {
                if (value == true && it.initialized) it.launchRequestInViewModel(TabsFetchCoroutine(), RequestConfigurer(it))
                if (value == true && it.refreshEnabled) it.launchRequestInViewModel(DialogRequestCoroutine(), IoRequestBlock(it))
            }
            // The year list scrolls to the selected year once; the position is then cleared.
            11 -> (receiver as FilterActivity).let { activity ->
                (value as Int?)?.let {
                    activity.binding?.recyclerViewTags?.scrollToPosition(it)
                    activity.viewModel.yearPosition.value = null
                }
            }
        }
    }
}
