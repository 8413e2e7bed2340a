/*
 * Routes LiveData changes to screen-specific handling. Each instance is built with a target and a
 * fixed handlerType, and onChanged casts both target and data to the types that branch expects
 * before updating adapters, view state, view models or navigation. A mismatched target or data
 * type throws a ClassCastException, and a null where a Boolean is cast throws as well. Any
 * handlerType not listed in the companion falls through to the MainActivity branch.
 */
package com.norvonor.base

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.app.ui.AActivity
import com.apkfuns.logutils.LogUtils
import com.norvonor.net.launchRequestInViewModel
import com.norvonor.util.ktx.getColor
import com.app.ui.download.DownloadFinishFragment
import com.app.ui.download.DownloadListFragment
import com.app.ui.download.DownloadTvActivity
import com.app.ui.home.BActivity
import com.app.ui.home.HomeFragment
import com.app.ui.home.HomeListFragment
import com.app.ui.home.ScrollToTopListener
import com.app.ui.home.updateTabCoroutine
import com.app.ui.search.SearchActivity
import com.app.ui.video.CastActivity
import com.app.ui.video.FilterActivity
import com.app.ui.video.MovieListActivity
import com.movie.viewmodel2.FilterViewModel
import com.movie.viewmodel2.HomeViewModel
import com.movie.viewmodel2.PreviewRequest
import com.movie.viewmodel2.SearchRequestInit
import com.common.GlobalViewModel
import com.common.PreferenceStore
import com.common.R
import com.common.bean.HomeTabBean
import com.common.bean.UserBean
import com.belbemex.play.IntentExtrasCopier
import com.belbemex.play.MainActivity
import com.belbemex.play.StartBActivityBundle

// 按 handlerType 把数据分发给对应页面的观察逻辑
class ChangeDispatcher(
    val target: Any,
    val handlerType: Int
) : Observer<Any?> {

    override fun onChanged(data: Any?) {
        when (handlerType) {
            HANDLER_BASE_FRAGMENT -> {
                target as BaseFragment<*,*>
                // A null state is not ShowLoading, so it hides the dialog.
                val state = data as UiState?
                if (state is UiState.ShowLoading) target.showLoading(state.msg, state.cancelable) else target.hideLoading()
            }
            HANDLER_DOWNLOAD_FINISH -> {
                target as DownloadFinishFragment
                target.downloadViewModel.finishedAdapter.apply {
                    // Redraws only when the flag actually flips, so repeated equal values cost no
                    // full rebind; the two branches below follow the same rule.
                    val enabled = data as Boolean
                    if(enabled != selectionEnabled){
                        selectionEnabled = enabled
                        notifyDataSetChanged()
                    }
                }
            }
            HANDLER_DOWNLOAD_ING -> {
                target as DownloadListFragment
                target.downloadViewModel.downloadingAdapter.apply {
                    val enabled = data as Boolean
                    if(enabled != selectionEnabled){
                        selectionEnabled = enabled
                        notifyDataSetChanged()
                    }
                }
            }
            HANDLER_DOWNLOAD_TV -> {
                target as DownloadTvActivity
                target.adapter.apply {
                    val enabled = data as Boolean
                    if(enabled != selectionEnabled){
                        selectionEnabled = enabled
                        notifyDataSetChanged()
                    }
                }
            }
            // Null or empty tab lists are ignored. Each cached page is compared with the new tab
            // at its position. With a cache of 0 to (A, f0) and 1 to (B, f1) and new tabs [A, C],
            // only position 1 changes to (C, f1), and f1 is retargeted if its own tabBean is not
            // already C.
            HANDLER_HOME_TAB -> {
                target as HomeFragment
                @Suppress("UNCHECKED_CAST")
                (data as List<HomeTabBean>?)?.takeIf { it.isNotEmpty() }?.let { newTabs ->
                    val updates = target.fragmentCache.mapNotNull { (pos, pair) ->
                        try {
                            // A new list shorter than the cache throws here; the error is logged
                            // and that position keeps its old entry.
                            val newTab = newTabs[pos]
                            val current = pair.first
                            if (newTab != current) {
                                val frag = pair.second as HomeListFragment
                                if (newTab != frag.tabBean) {
                                    // launchWhenResumed holds the update until the page fragment
                                    // is resumed.
                                    frag.lifecycleScope.launchWhenResumed { updateTabCoroutine(frag, newTab) }
                                }
                                pos to Pair(newTab, frag)
                            } else null
                        } catch (e: Throwable) {
                            LogUtils.e(e)
                            null
                        }
                    }
                    // 应用缓存更新
                    updates.forEach { (pos, pair) ->
                        target.fragmentCache[pos] = pair
                    }
                    // 刷新Pager
                    val adapter = target.pagerAdapter as FragmentStatePagerAdapter
                    // Runs after the cache writes, which are collected first so fragmentCache is
                    // not changed while it is being iterated; the pager then sees the new pairs.
                    adapter.notifyDataSetChanged()
                    
                    if(target.userPaging){
                        // 安全ViewBinding操作
                        target.binding?.let { binding ->
                            binding.tabLayout.viewTreeObserver.addOnGlobalLayoutListener(
                                ScrollToTopListener(binding)
                            )
                        }
                    }
                    (target.viewModel as HomeViewModel).page.value = 0
                }
            }
            HANDLER_HOME_LIST -> {
                target as HomeListFragment
                // True asks the list to refresh when empty. False shows the error state only when
                // there is no movie to show, so loaded items stay visible after a failed reload.
                if(data as Boolean){
                    target.refreshIfEmpty()
                }else{
                    var showEmpty = true
                    if(target.movieList.value.isNullOrEmpty().not()){
                        showEmpty = false
                    }
                    if(showEmpty){
                        target.errorVisible.value = true
                    }
                }
            }
            HANDLER_SEARCH_PAGES -> {
                target as SearchActivity
                // Null or blank input resets the page, stops any running search and clears hot
                // words.
                val keyword = (data as String?)?.takeIf { !it.isNullOrBlank() }
                if(null == keyword) {
                    target.viewModel.run {
                        pageNumber.value = 0
                        searchJob?.cancel()
                        hotWords.value = emptyList()
                    }
                } else {
                    target.viewModel.run {
                        searchJob?.cancel()
                        // The query comes from the view model's own keyword, not from data, which
                        // only selects this branch. A blank keyword leaves no search running,
                        // since the old job was already cancelled.
                        val query = this.keyword.value?.takeIf { !it.isBlank() }
                        if(query != null) {
                            searchJob = launchRequestInViewModel(
                                PreviewRequest(query), SearchRequestInit(this)
                            )
                        }
                    }
                }
            }
            HANDLER_CAST_SCAN -> {
                target as CastActivity
                val result = (data as List<*>?)
                // An empty or null scan result triggers another device refresh; any found device
                // ends the refresh job and sets emptyState to 2.
                if(result.isNullOrEmpty()) {
                    target.refreshDevice()
                } else {
                    target.emptyState.value = 2
                    target.refreshJob?.cancel()
                }
            }
            HANDLER_FILTER_YEAR -> {
                target as FilterActivity
                val targetYear = data as Int?
                targetYear?.let {
                    // The year value is used directly as the layout manager position, and a null
                    // value changes nothing.
                    target.yearLayoutManager.scrollToPosition(targetYear)
                    target.viewModel.genrePosition.value = null
                }
            }
            HANDLER_SELECT_MODE -> {
                target as MovieListActivity
                val enabled = data as Boolean
                // Entering select mode redraws only if the adapter was not already in it, and
                // leaving redraws only if it was; the navigation bar colour follows the mode.
                if (enabled) {
                    target.adapter.apply {
                        if(multiSelectMode.not()){
                            multiSelectMode = true
                            notifyDataSetChanged()
                        }
                    }
                    target.activeActivity?.window?.setNavigationBarColor(getColor(R.color.colorPrimary))
                } else {
                    target.adapter.apply {
                        if(multiSelectMode){
                            multiSelectMode = false
                            notifyDataSetChanged()
                        }
                    }
                    // The old list is emptied in place when mutable, then a fresh empty ArrayList
                    // is assigned so observers receive a new value.
                    target.viewModel.movieList.let{ model ->
                        (model.value as? MutableList<*>)?.clear()
                        model.value = ArrayList()
                    }
                    target.activeActivity?.window?.setNavigationBarColor(getColor(R.color.colorWindowBackground))
                }
            }
            HANDLER_FILTER_GENRE -> (target as FilterViewModel).run {
                // A null list is passed on to updateGenres unchanged.
                @Suppress("UNCHECKED_CAST")
                val list = data as List<Nothing>?
                updateGenres(list)
            }
            // data must be a UserBean or null, or the cast throws; updateVip takes no argument.
            HANDLER_VIP_STATUS -> (target as GlobalViewModel).run {
                data as UserBean?
                updateVip()
            }
            else -> {
                // pendingFlag lets only the first non-null result navigate. True opens AActivity;
                // false counts one more app start and opens BActivity. Each gets extras filled
                // from the current screen.
                target as MainActivity
                val completed = data as Boolean?
                if (target.pendingFlag == null && completed != null) {
                    target.pendingFlag = completed
                    if (completed) {
                        // The stored device id is the user id; a blank one is skipped rather than
                        // passed on.
                        PreferenceStore.keyValueStore.getDeviceId().takeIf { !it.isNullOrBlank() }?.let {
                            GlobalViewModel.getInstance().setUserId(it)
                        }
                        val intent = Intent(target, AActivity::class.java)
                        val bundle = Bundle()
                        StartBActivityBundle(target).invoke(bundle)
                        intent.putExtras(bundle)
                        target.startActivity(intent)
                    } else {
                        PreferenceStore.keyValueStore.increaseStartAppCount()
                        val intent = Intent(target, BActivity::class.java)
                        val bundle = Bundle()
                        IntentExtrasCopier(target).invoke(bundle)
                        intent.putExtras(bundle)
                        target.startActivity(intent)
                    }
                    // Retry and loading views are hidden only when navigation started.
                    target.binding?.apply {
                        btnRetry.visibility = View.GONE
                        llLoading.visibility = View.GONE
                    }
                }
                // Runs for every value, including null or repeated ones that started nothing.
                target.finish()
            }
        }
    }

    /**
     * Handler type codes 0 to 11; any other value passed as handlerType selects the MainActivity
     * branch.
     */
    companion object {
        const val HANDLER_BASE_FRAGMENT = 0
        const val HANDLER_DOWNLOAD_FINISH  = 1
        const val HANDLER_DOWNLOAD_ING  = 2
        const val HANDLER_DOWNLOAD_TV  = 3
        const val HANDLER_HOME_TAB = 4      // 首页标签处理
        const val HANDLER_HOME_LIST  = 5
        const val HANDLER_SEARCH_PAGES  = 6 // 搜索页面
        const val HANDLER_CAST_SCAN  = 7
        const val HANDLER_FILTER_YEAR  = 8
        const val HANDLER_SELECT_MODE  = 9
        const val HANDLER_FILTER_GENRE  = 10
        const val HANDLER_VIP_STATUS  = 11
    }
}
