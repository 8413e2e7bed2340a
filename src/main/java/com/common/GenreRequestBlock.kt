package com.common

import com.norvonor.net.RequestResultBuilder
import com.norvonor.util.moshi.MoshiProvider
import com.common.bean.GenreBean

/**
 * Request callback that publishes genres to LiveData and caches them as JSON under "genre".
 */
class GenreRequestBlock(private val viewModel: GlobalViewModel) :
	(RequestResultBuilder) -> Unit
{
	override fun invoke(builder: RequestResultBuilder) {
		builder.onSuccess = { list: List<GenreBean>? ->
			if (list != null) {
				viewModel.getGenresSource().value = list
				PreferenceStore.putString(
					"genre",
					MoshiProvider.getInstance()
						.listAdapter(GenreBean::class.java).e(list)
				)
				viewModel.searchHotsNeeded = false
			}
		}
		// Runs after success or failure, so the loading indicator is always cleared.
		builder.onComplete = {
			viewModel.isLoading.value = false
		}
	}
}
