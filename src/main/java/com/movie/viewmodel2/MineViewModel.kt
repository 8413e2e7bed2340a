/*
 * Backs the profile screen: it mirrors recently played movies from the database, derives the
 * avatar from the shared VIP status, and guards user refreshes with a loading flag and a refreshed
 * flag.
 */
package com.movie.viewmodel2

import android.text.Html
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.norvonor.base.BaseViewModel
import com.app.R
import com.common.App
import com.common.GlobalViewModel
import com.common.PreferenceStore
import com.common.bean.MovieBean
import com.common.database.AppDatabase
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class MineViewModel : BaseViewModel() {

    val movies = MutableLiveData<List<MovieBean>>(listOf())
    val avatarRes = GlobalViewModel.sharedInstance.vipStatus.map { vip ->
        if (vip) R.mipmap.img_default_vip_avatar else R.mipmap.img_mine_avatar
    }
    val lostUrlText = MutableLiveData(Html.fromHtml(App.instance().getString(R.string.lost_url, "<br/><u>" + PreferenceStore.lostUrl + "</u>")))
    val loading = MutableLiveData(false)

    var refreshed = false

    /**
     * A full refresh runs only until one has completed, and onlyDynamic true asks for another; a
     * logged-out user only clears loading.
     */
    fun refreshUserInfo(onlyDynamic: Boolean) {
        val vm = GlobalViewModel.sharedInstance
        if (!vm.isLogin) {
            loading.value = false
            return
        }
        if (refreshed && !onlyDynamic) {
            return
        }
        loading.value = true
        // Loading stays true and refreshed stays false until the shared view model invokes this
        // callback.
        vm.refreshWithCallback {
            loading.value = false
            refreshed = true
        }
    }

    init {
        // Collection lasts as long as viewModelScope, and each database emission replaces the
        // whole list.
        viewModelScope.launch {
            AppDatabase.instance.movieDao.observeRecentlyPlayed().collectLatest {
                movies.value = it
            }
        }
    }
}
