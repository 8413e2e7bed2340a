/*
 * Installs a success handler on a request builder. A non-null country list is published to the
 * view model, saved as JSON under "countries" and clears commonConfigNeeded.
 */
package com.common

import com.norvonor.net.RequestResultBuilder
import com.norvonor.util.moshi.MoshiProvider
import com.common.bean.CountryBean

class CountriesRequestBlock(private val viewModel: GlobalViewModel) :
	(RequestResultBuilder<List<CountryBean>>) -> Unit
{
	override fun invoke(builder: RequestResultBuilder<List<CountryBean>>) {
		builder.onSuccess = { list: List<CountryBean>? ->
			if (list != null) {
				viewModel.countries.value = list
				PreferenceStore.putString(
					"countries",
					MoshiProvider.getInstance()
						.listAdapter(CountryBean::class.java).toJson(list)
				)
				viewModel.commonConfigNeeded = false
			}
		}
	}
}
