/*
 * Holds the search screen's state: adapters, the typed keyword, a hint, and paging flags. The
 * history list follows the database from construction onward. Hot searches are fetched on demand
 * until a result arrives.
 */
package com.movie.viewmodel2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.movie.R
import com.norvonor.base.BaseViewModel
import com.norvonor.net.launchRequestInViewModel
import com.norvonor.util.ktx.ContextKtx
import com.common.PreferenceStore
import com.common.bean.MovieBean
import com.common.bean.SearchHistoryBean
import com.common.database.AppDatabase
import com.app.adapter.search.SearchHistoryAdapter
import com.app.adapter.search.SearchHotAdapter
import com.app.adapter.search.SearchPreviewAdapter
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SearchViewModel: BaseViewModel() {
    val hintText = ContextKtx.getString(R.string.hint_search)
    /**
     * Cleared by HotBeanHandler once a hot-search result is applied; after that, hotList sends
     * nothing.
     */
    var hotPending = true
    var searchJob: Job? = null

    //适配器
    val historyAdapter = SearchHistoryAdapter()
    val hotAdapter = SearchHotAdapter()
    val resultAdapter = SearchPreviewAdapter()

    // 未配置搜索提示时使用默认提示，否则随机取一个
    val hint = MutableLiveData<String>(
        PreferenceStore.getString("search_hint", "").let {
            // The stored setting can hold several hints separated by '|', so "a|b" shows "a" or
            // "b" at random; a blank setting falls back to hintText.
            if (it.isBlank()) hintText else it.split('|').random()
        }
    )
    val keyword = MutableLiveData<String>()
    val searchEnabled = MutableLiveData(false)
    val pageNumber = MutableLiveData(0)
    val pageSize = MutableLiveData(0)
    val loadingMore = MutableLiveData(false)
    val isEmpty = MutableLiveData(false)

    //搜索历史列表
    val historyList = MutableLiveData<List<SearchHistoryBean>?>()

    val hotWords = MutableLiveData<List<MovieBean>?>()

    init {
        //监听搜索历史
        viewModelScope.launch {
            // Replaces historyList with each list the DAO emits, until viewModelScope is
            // cancelled.
            AppDatabase.getSearchHistoryDao().getAll().collectLatest { historyList.value = it }
        }
    }

    /**
     * 获取需要搜索的关键字
     */
    fun currentKeyword() = if (keyword.value.isNullOrBlank()) {
        // With no typed keyword, a configured hint acts as the keyword, but the default hintText
        // yields null, so there is nothing to search.
        if (hint.value != hintText) hint.value else null
    } else keyword.value

    /**
     * Fetches the hot searches while none have been applied yet.
     */
    fun hotList() {
        if (hotPending) launchRequestInViewModel(SearchHotsRefresher(), SearchHotRequestInit(this))
    }
}
