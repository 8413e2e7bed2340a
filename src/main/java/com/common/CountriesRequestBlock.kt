package com.common

import com.norvonor.net.RequestResultBuilder
import com.norvonor.util.moshi.MoshiProvider
import com.common.bean.CountryBean

/**
 * Request callback that publishes countries to LiveData and caches them as JSON.
 */
class CountriesRequestBlock(private val viewModel: GlobalViewModel) :
	(RequestResultBuilder) -> Unit
{
	override fun invoke(builder: RequestResultBuilder) {
		// A null list leaves the LiveData, the cache and the flag untouched.
		builder.onSuccess = { list: List<CountryBean>? ->
			if (list != null) {
				viewModel.getCountriesLiveData().value = list
				PreferenceStore.putString(
					"countries",
					MoshiProvider.getInstance()
						.listAdapter(CountryBean::class.java).e(list)
				)
				viewModel.commonConfigNeeded = false
			}
		}
	}
}
