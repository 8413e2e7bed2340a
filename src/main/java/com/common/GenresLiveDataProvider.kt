/*
 * Same as the countries provider, but for beans under "genre", with an empty list when none.
 */
package com.common

import androidx.lifecycle.MutableLiveData
import com.common.bean.GenreBean

object GenresLiveDataProvider: () -> MutableLiveData<List<GenreBean>>
{
    override fun invoke() : MutableLiveData<List<GenreBean>> =MutableLiveData("genre".getBeans<GenreBean>()?:emptyList())
}
