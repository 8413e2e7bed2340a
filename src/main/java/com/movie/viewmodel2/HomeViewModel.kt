/*
 * Holds home-screen state as LiveData: a dialog to show, a page number starting at 1, tabs
 * restored from JSON cached in preferences, and two flags that start true.
 */
package com.movie.viewmodel2

import androidx.lifecycle.MutableLiveData
import com.norvonor.base.BaseViewModel
import com.norvonor.util.moshi.MoshiProvider
import com.norvonor.util.readString
import com.common.PreferenceStore
import com.common.bean.DialogBean
import com.common.bean.HomeTabBean

class HomeViewModel : BaseViewModel() {

    val dialog = MutableLiveData<DialogBean>()
    val page = MutableLiveData(1)
    val tabs = MutableLiveData(
        runCatching {
            MoshiProvider.instance.listAdapter(HomeTabBean::class.java)
                .fromJson(PreferenceStore.readString("home_tab"))
        }.getOrNull() ?: listOf()
    )

    var initialized = true
    var refreshEnabled = true
}
