/*
 * Success handler for search hots. A non-null result is stored through PreferenceStore and clears
 * pendingRefresh; null leaves the flag unchanged.
 */
package com.common

import com.norvonor.net.RequestResultBuilder
import com.common.bean.SearchHotBean

class SearchHotRequestBlock(private val viewModel: GlobalViewModel) :
	(RequestResultBuilder<SearchHotBean>) -> Unit
{
	override fun invoke(builder: RequestResultBuilder<SearchHotBean>) {
		builder.onSuccess = { hot: SearchHotBean? ->
			if (hot != null) {
				PreferenceStore.setSearchHots(hot)
				viewModel.pendingRefresh = false
			}
		}
	}
}
