/*
 * One home tab page, showing a three-column grid feed fed by three requests: the list, banners and
 * hot text. Each request hands its result to a callback object that writes back into this
 * fragment's public state (loadState, headerBean, movieList), and the layout reads those LiveData
 * fields through data binding. loadState goes to 1 when a list request starts and blocks
 * overlapping page-1 loads until it changes. The tab being shown comes from the constructor, from
 * saved state, or from the parent HomeFragment, so initView must resolve it before any load runs.
 */
package com.app.ui.home

import android.graphics.Rect
import android.os.Bundle
import android.text.Spanned
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.BR
import com.app.R
import com.home.adapter.HomeMultiTypeAdapter
import com.app.databinding2.HomeBinding
import com.app.ui.search.SearchActivity
import com.app.ui.video.DetailActivity
import com.app.ui.video.FilterActivity
import com.app.ui.video.TopicActivity
import com.movie.viewmodel2.HomeViewModel
import com.norvonor.base.BaseFragment
import com.norvonor.base.BaseViewModel
import com.norvonor.base.BindingVariables
import com.norvonor.base.ChangeDispatcher
import com.norvonor.net.launchRequestSimple
import com.norvonor.util.ToastUtil
import com.norvonor.util.ktx.dpToPx
import com.common.App
import com.common.GlobalViewModel
import com.common.PreferenceStore
import com.common.bean.GenreBean
import com.common.bean.HomeTabBean
import com.common.bean.MovieBean
import com.common.net.BannersCoroutine
import com.common.net.HomeDataByGenreCoroutine
import com.common.net.HomeDataByTabCoroutine
import com.common.net.HomeHotTextCoroutine
import com.common.net.Repository
import kotlinx.coroutines.Job

/**
 * 首页子页面
 */
class HomeListFragment(tabIndex: Int?, tabBean: HomeTabBean?) :
    BaseFragment<HomeBinding, BaseViewModel>(R.layout.fragment_home_list, BaseViewModel::class.java) {
    companion object {
        /**
         * Passed to the adapter when the constructor gets no tab index.
         */
        const val DEFAULT_VALUE: Int = 0
    }
    // 参数 - 支持从构造函数或 savedInstanceState 恢复
    private var tabIndex: Int? = tabIndex
    /**
     * Can stay null until initView resolves it; every loader returns early or shows a toast while
     * it is null.
     */
    var tabBean: HomeTabBean? = tabBean
    // 状态：0 空闲，1 加载中，2 没有更多数据
    var loadState = 0
    /**
     * Stays null until LoadStartCallback copies vipStatus into it when the first list request
     * starts.
     */
    var recordEnabled: Boolean? = null
    /**
     * Holds only the list request, which is cancelled before a new one replaces it.
     */
    private var requestJob: Job? = null
    @JvmField
    var position = 1
    var pendingMovie: MovieBean? = null
    
    // 数据模型
    var headerBean: MovieBean = MovieBean().apply { 
        // The placeholder header holds one default bean, and refreshIfEmpty treats a first hot
        // item with id 0 as banners not yet loaded.
        itemType = 1 
        hotTextList = mutableListOf(MovieBean()) 
    }
    var footerBean: MovieBean = MovieBean().apply { itemType = 5 }
    
    // LiveData
    val isLoading = MutableLiveData<Boolean>()
    val noMoreData = MutableLiveData<Boolean>()
    val refreshing = MutableLiveData(false)
    val errorVisible = MutableLiveData(false)
    /**
     * Starts as an empty list rather than null, so size checks read 0 before the first load.
     */
    val movieList = MutableLiveData<List<MovieBean>>(emptyList())
    val hotText = MutableLiveData<Spanned>()
    // 使用 tabIndex，如果没有则使用 DEFAULT_VALUE 作为默认值
    val adapter = HomeMultiTypeAdapter(tabIndex ?: DEFAULT_VALUE)
    // RecyclerView 的间距修饰符：类型 1、4、5 的条目左右各扩出 12dp
    private val decoration = object : RecyclerView.ItemDecoration() {
        // RecyclerView's default four-argument getItemOffsets calls this older overload with the
        // item's layout position.
        override fun getItemOffsets(
            outRect: Rect,
            position: Int,
            parent: RecyclerView
        ) {
            val viewType = adapter.getItemViewType(position)

            when (viewType) {
                1, 4, 5 -> {
                    // Negative insets make these rows 12dp wider than their slot on each side.
                    val offset = (-12).dpToPx()
                    outRect.set(offset, 0, offset, 0)
                }
                else -> {
                    outRect.set(0, 0, 0, 0)
                }
            }
        }
    }
    // 点击事件
    private val onMovieClick: (MovieBean) -> Unit = {
        if (it.id > 0) {
            // Rows with id 0 or below, such as placeholders, are not clickable.
            DetailActivity.start(requireContext(), it.id)
        }
    }
    /**
     * openType 1 and 2 parse openValue as an id, and a non-numeric value is ignored. Type 3
     * searches the raw text, and any other type does nothing.
     */
    private val onGenreClick: (GenreBean?) -> Unit = { bean ->
        bean?.let { item ->
            when (item.openType) {
                1 -> item.openValue.toIntOrNull()?.let { DetailActivity.start(requireContext(), it) }
                2 -> item.openValue.toIntOrNull()?.let { TopicActivity.start(requireContext(), it) }
                3 -> SearchActivity.start(requireContext(), item.openValue)
                4 -> {
                    val data = this.tabBean?.let {
                        // For example, a genre with id 0 on a tab whose genreId is 120 opens the
                        // filter with id 120, while a tab genreId of 5 gives 0.
                        val id = when {
                            item.id > 0 -> item.id          // 优先使用 GenreBean 自己的有效 id
                            it.genreId >= 100 -> it.genreId    // 回退到 HomeTabBean 的真实分类ID
                            else -> 0                       // 都无效则清零
                        }
                        // A blank genre type falls back to the tab's movie type. Without a tabBean
                        // the genre is passed on unchanged.
                        val type = item.type.ifBlank { it.getMovieType() }
                        item.copy(id = id, type = type)
                    } ?: item
                    FilterActivity.start(requireContext(), data)
                }
            }
        }
    }
    private val layoutManager by lazy {
        // This is created on first access, which is the binding setup in getBindingVariables.
        GridLayoutManager(App.context, 3).apply {
            // Movie cards (type 3) and vertical ads (6) take one of three columns, other rows all.
            spanSizeLookup = HomeSpanSizeLookup(this@HomeListFragment)
        }
    }
    
    // 构造函数
    constructor() : this(null, null)
    override fun getBindingVariables(): BindingVariables {
        // The fragment itself is bound as the viewModel variable, so the layout observes the
        // LiveData fields above.
        return BindingVariables(BR.viewModel, this).apply {
            addVariable(BR.globalViewModel, GlobalViewModel.sharedInstance)
            addVariable(BR.adapter, adapter)
            addVariable(BR.layoutManager, layoutManager)
        }
    }
    override fun initView(savedInstanceState: Bundle?) {
        // 从 savedInstanceState 恢复参数（处理系统重建的情况）
        savedInstanceState?.let { bundle ->
            if (tabBean == null) {
                tabBean = bundle.getParcelable("tabBean")
            }
            if (tabIndex == null) {
                // -1 is the sentinel that onSaveInstanceState writes when no index is known.
                bundle.getInt("index", -1).takeIf { it != -1 }?.let { tabIndex = it }
            }
        }
        
        if (tabBean == null) {
            // If tabs.value is null the lookup yields null without trying the cache. Only an
            // exception, such as a bad index or a failed cast, reaches the cache search.
            tabBean = (parentFragment as? HomeFragment)?.let { parent ->
                val idx = tabIndex
                if (idx != null) {
                    try {
                        return@let (parent.viewModel as HomeViewModel).tabs.value?.get(idx)
                    } catch (e: Exception) {
                        // 取不到时按缓存的页面查找
                    }
                }
                // This picks the cache entry whose second element is this fragment and takes its
                // first element as the tab.
                parent.fragmentCache.values.firstOrNull { it.second == this }?.first
            }
        }
        // This call needs tabBean, so it must come after the tab is resolved.
        showRecordTip()
        
        // 配置adapter
        adapter.pause()
        adapter.onMovieClick = onMovieClick
        adapter.onGenreClick = onGenreClick

        // 设置RecyclerView的间距修饰符
        binding?.list?.addItemDecoration(decoration)

        // 监听VIP状态变化
        // (an observer of its own: LiveData takes one observer instance with one lifecycle only)
        GlobalViewModel.sharedInstance.vipStatus.observe(viewLifecycleOwner, object : Observer<Boolean> { override fun onChanged(value: Boolean) {} })
        
        // 监听网络状态
        GlobalViewModel.sharedInstance.networkMonitor.observe(viewLifecycleOwner, ChangeDispatcher(this, ChangeDispatcher.HANDLER_HOME_LIST))
        // loadState is an instance field and outlives the view. A stale 1 with no running job
        // would block every later page-1 load, so it is reset before reloading.
        if (loadState == 1 && requestJob?.isActive != true) {
            loadState = 0
            refreshIfEmpty()
        }
    }
    /**
     * The result goes through HomeDataCallback, which rebuilds headerBean.
     */
    private fun loadBanners() {
        tabBean ?: return
        launchRequestSimple({ Repository.api.request(BannersCoroutine(tabBean!!.id)) }) {
            onSuccess = HomeDataCallback(this@HomeListFragment)
        }
    }
    /**
     * Page 1 without append is refused while loading. Pages above 1 are refused once loadState is
     * 2, so with loadState 2 a request for page 1 still proceeds as a refresh.
     */
    fun loadHomeList(curPage: Int, isAppend: Boolean) {
        if (loadState == 1 && !isAppend) {
            this.isLoading.value = false
            return
        }
        if (loadState == 2 && curPage > 1) {
            // 没有更多数据了
            this.isLoading.value = false
            noMoreData.value = true
            return
        }
        
        // The tab is captured here so the callbacks use the tab from call time, even if tabBean is
        // replaced later.
        val curTab = tabBean
        if (curTab == null) {
            ToastUtil.show("Data error, please try restarting the app")
            // Resetting to 0 keeps this failure from blocking the next refresh.
            loadState = 0
            isLoading.value = false
            return
        }
        requestJob?.cancel()
        requestJob = launchRequestSimple({
            // A genreId below 100 loads by tab id with paging. A genreId of 100 or more loads by
            // genre with no page argument.
            if (curTab.genreId < 100) {
                Repository.api.request(HomeDataByTabCoroutine(curPage, curTab.id))
            } else {
                Repository.api.request(HomeDataByGenreCoroutine(curTab.genreId))
            }
        }) {
            // HomeBean sections become the feed rows; page 1 starts a fresh list, later pages append.
            onStart = LoadStartCallback(this@HomeListFragment)
            onSuccess = TabLoadCallback(this@HomeListFragment, curTab, curPage)
            onFailure = LoadErrorHandler(this@HomeListFragment)
            onComplete = RefreshCompleteAction(this@HomeListFragment)
        }
    }
    private fun loadHotText() {
        tabBean ?: return
        launchRequestSimple({ Repository.api.request(HomeHotTextCoroutine(tabBean!!.id)) }) {
            // the hot items go to the type-5 row, each opening by its openType
            onSuccess = RecordUpdater(this@HomeListFragment)
        }
    }
    fun refresh(isRetry: Boolean) {
        errorVisible.value = false
        // isRetry is passed as isAppend, so with loadState 1 a retry cancels the running job and
        // restarts page 1. A plain refresh returns early there but still reloads banners and hot
        // text.
        loadHomeList(1, isRetry)
        loadBanners()
        loadHotText()
    }
    fun refreshIfEmpty() {
        // A list of 0 or 1 rows, for example just the header, counts as empty.
        if ((movieList.value?.size ?: 0) < 2) {
            loadHomeList(1, false)
        }
        // An id of 0 on the first hot item means the placeholder header from the default or from
        // an empty banner response.
        if (headerBean.hotTextList.isNullOrEmpty() || headerBean.hotTextList!![0].id == 0) {
            loadBanners()
        }
        loadHotText()
    }
    fun showRecordTip() {
        tabBean?.let { 
            // This runs only on the tab with id 1 while the preference is unset or true.
            // launchWhenResumed defers the work until the fragment is resumed.
            if (it.id == 1 && PreferenceStore.store.getBoolean("is_show_record", true)) {
                lifecycleScope.launchWhenResumed { showRecordCoroutine(this@HomeListFragment) }
            }
        }
    }
    override fun onDestroyView() {
        // The adapter field outlives the view, so the views and click lambdas are detached to stop
        // the destroyed view and this fragment being held.
        binding?.refreshLayout?.apply {
            setOnRefreshLoadMoreListener(null)
        }
        binding?.list?.apply {
            // 解绑 LayoutManager 和 Adapter
            layoutManager = null
            adapter = null
        }
        adapter.onMovieClick = null
        adapter.onGenreClick = null
        super.onDestroyView()
    }
    override fun onPause() {
        super.onPause()
        // 停止所有轮播图
        adapter.pause()
    }
    override fun onResume() { 
        super.onResume()
        (parentFragment as? HomeFragment)?.currentTab = tabBean
        // 恢复轮播图播放
        adapter.autoLoop = true
        // A null referent from bannerRef skips both calls.
        adapter.bannerRef?.get()?.isAutoLoop(true)
        adapter.bannerRef?.get()?.start()
    }
    override fun onSaveInstanceState(bundle: Bundle) {
        super.onSaveInstanceState(bundle)
        // 保存参数用于恢复（处理系统重建的情况）
        bundle.putParcelable("tabBean", tabBean)
        // A null index is saved as -1, matching the check in initView.
        bundle.putInt("index", tabIndex ?: -1)
    }
    override fun onStop() {
        super.onStop()
        // 停止所有轮播图
        adapter.pause()
    }
}
