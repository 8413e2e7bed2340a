/*
 * Configures a genre request. A non-null list is published to the view model, saved as JSON under
 * "genre" and clears searchHotsNeeded. Completion turns the loading flag off.
 */
package com.common

import com.norvonor.net.RequestResultBuilder
import com.norvonor.util.moshi.MoshiProvider
import com.common.bean.GenreBean

class GenreRequestBlock(private val viewModel: GlobalViewModel) :
	(RequestResultBuilder<List<GenreBean>>) -> Unit
{
	override fun invoke(builder: RequestResultBuilder<List<GenreBean>>) {
		builder.onSuccess = { list: List<GenreBean>? ->
			if (list != null) {
				viewModel.genres.value = list
				PreferenceStore.putString(
					"genre",
					MoshiProvider.getInstance()
						.listAdapter(GenreBean::class.java).toJson(list)
				)
				viewModel.searchHotsNeeded = false
			}
		}
		builder.onComplete = {
			viewModel.loading.value = false
		}
	}
}
