/*
 * Wraps the list getBeans returns for "countries" in a new MutableLiveData, or an empty list when
 * it returns null.
 */
package com.common

import androidx.lifecycle.MutableLiveData
import com.common.bean.CountryBean

object CountriesLiveDataProvider: () -> MutableLiveData<List<CountryBean>>
{
    override fun invoke() : MutableLiveData<List<CountryBean>> =MutableLiveData("countries".getBeans<CountryBean>()?:emptyList())
}
