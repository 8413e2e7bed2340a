/*
 * Success callback for hot searches: a non-null result is shown in the hot adapter and saved to
 * PreferenceStore, and it clears hotPending so hotList stops requesting; null changes nothing.
 */
package com.movie.viewmodel2

import com.common.PreferenceStore
import com.common.bean.SearchHotBean

class HotBeanHandler(
    private val viewModel: SearchViewModel
): (SearchHotBean?) -> Unit {
    override fun invoke(data: SearchHotBean?) {
        data?.let {
            viewModel.hotAdapter.searchHot = it
            viewModel.hotAdapter.notifyDataSetChanged()
            PreferenceStore.setSearchHots(it)
            viewModel.hotPending = false
        }
    }
}
