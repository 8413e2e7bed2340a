package com.movie.viewmodel2

import com.norvonor.util.moshi.MoshiProvider
import com.common.PreferenceStore
import com.common.bean.HomeTabBean

class TabsLoadedHandler(val model : HomeViewModel) : (List<HomeTabBean>?) -> Unit {

        /**
         * A null list skips the update and cache write, but model.page.value = 0 still runs.
         */
        override fun invoke(p1: List<HomeTabBean>?) {  // success
            p1?.let {
                model.tabs.value = it
                // The tabs are cached as JSON under "home_tab".
                PreferenceStore.prefs.putString("home_tab",
                    MoshiProvider.listAdapter(HomeTabBean::class.java).toJson(p1)
                )
                model.initialized = false
            };
            model.page.value = 0
        }

}
