/*
 * Runs the search page, with an input at the top, a header holding the hot list and history tags,
 * and a footer with one result fragment per content tab. Every search path ends in
 * recordAndSearch, and the view model's keyword, loadingMore and pageNumber drive the screen
 * through observers. SearchObserver swaps the header and footer by page number. The back press
 * first clears a non-blank keyword before it leaves.
 */
package com.app.ui.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.app.databinding2.SearchBinding
import com.movie.viewmodel2.SearchViewModel
import com.norvonor.base.BaseBindingActivity
import com.norvonor.base.BindingVariables
import com.norvonor.base.ChangeDispatcher
import com.norvonor.base.adapter.FragmentListAdapter
import com.norvonor.util.KeyboardHelper
import com.norvonor.util.ktx.getColor
import com.norvonor.util.ktx.getString2
import com.common.App
import com.common.EventUtil
import com.common.GlobalViewModel
import com.common.R
import com.common.bean.MovieBean
import com.common.bean.SearchHistoryBean
import com.common.bean.SearchHotItemBean
import com.common.database.AppDatabase
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.tabs.TabLayoutMediator

/**
 * 搜索
 */
class SearchActivity : BaseBindingActivity<SearchBinding, SearchViewModel>(
    com.app.R.layout.activity_search,
    SearchViewModel::class.java
) {

    private val adapter by lazy { FragmentListAdapter(this) }
    /**
     * Tab labels paired with the type filter handed to each result fragment, with null for the all
     * tab; the mediator labels tabs by position, so this order must match the fragment order.
     */
    private val tabs = arrayListOf(
        getString2(R.string.all) to null,
        getString2(R.string.movie_type_tv) to "TV",
        getString2(R.string.movie_type_movie) to "Movie"
    )
    /**
     * Filled once in initView, one fragment per tab in tab order; SearchObserver walks it to reset
     * every page.
     */
    var fragments = ArrayList<SearchResultFragment>()

    // ids of the generated data binding variables
    override fun getBindingVariables() = BindingVariables(16, this).apply {
        addVariable(40, viewModel)
        addVariable(17, historyLayoutManager)
    }

    override fun initView(savedInstanceState: Bundle?) {

        EventUtil.logInPage("search", null)
        window.statusBarColor = getColor(R.color.colorWindowBackground)

        // Keywords from start() are searched only once the activity is resumed, after the
        // observers below are registered.
        intent?.getStringExtra("keywords")?.let { keywords ->
            lifecycleScope.launchWhenResumed {
                viewModel.keyword.value = keywords
                recordAndSearch(keywords)
            }
        }
        // Without a hintSearch extra, the view model's default hint text is used.
        viewModel.hint.value = intent.getStringExtra("hintSearch") ?: viewModel.hintText
        binding?.includeHeader?.hotList?.apply {
            itemAnimator = null
            // The listener recounts flex lines after every layout and is removed in onDestroy.
            viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
        }
        if (fragments.isEmpty()) {
            for (i in tabs.indices) {
                val fragment = SearchResultFragment(tabs[i].second)
                fragments.add(fragment)
            }
            adapter.fragments = fragments
        }
        binding?.includeFooter?.run {
            pager.adapter = adapter
            // With saving off, the pager does not restore its own view state on recreation.
            pager.isSaveEnabled = false
            TabLayoutMediator(tabs, pager) { tab, position ->
                tab.text = this@SearchActivity.tabs[position].first
            }.attach()
            pager.setCurrentItem(0, false)
        }
        // A blank keyword empties the input, which is how the back press and other resets clear
        // the text field; an input already empty is left alone, as emptying it sets the keyword.
        viewModel.keyword.observe(this) {
            if (it.isNullOrBlank() && !binding?.searchInput?.text.isNullOrEmpty()) {
                binding?.searchInput?.apply {
                    setText(null)
                    text?.length?.let { setSelection(it) }
                }
            }
        }
        viewModel.keyword.observe(this, ChangeDispatcher(this, ChangeDispatcher.HANDLER_SEARCH_PAGES))
        // Each time the network monitor reports true, the hot list is requested.
        GlobalViewModel.sharedInstance.networkMonitor.observe(this) {
           if (it)  viewModel.hotList()
        }
        // Kind 0 resizes the hot list from loadingMore; kind 1, below, swaps the header and footer
        // from pageNumber.
        viewModel.loadingMore.observe(this, SearchObserver(this, 0))
        viewModel.hotAdapter.clickListener = hotItemClickListener
        viewModel.historyAdapter.clickListener = tagClickListener
        viewModel.resultAdapter.clickListener = movieClickListener
        binding?.searchInput?.setOnKeyListener(SearchKeyListener(this))
        binding?.searchInput?.onFocusChangeListener = SearchFocusChangeListener(this)
        viewModel.pageNumber.observe(this, SearchObserver(this, 1))
    }

    /**
     * Sets the keyword, then after 100 ms moves the cursor to the end of the input's text and runs
     * the search; with no binding, nothing is searched.
     */
    fun submitQuery(query: String) {
        viewModel.keyword.value = query
        binding?.searchInput?.let { input ->
            input.postDelayed({
                input.text?.length?.let { input.setSelection(it) }
                recordAndSearch(query)
            }, 100)
        }
    }

    /**
     * Hides the keyboard, logs the start, bumps pageSize, sets pageNumber to 1 so the footer
     * shows, clears focus and stores the query in history with the current time.
     */
    fun recordAndSearch(query: String) {
        binding?.searchInput?.apply {
            windowToken?.let(KeyboardHelper::hideKeyboard)
        }

        EventUtil.logSearch(query, "start", null, null)
        // pageSize must already hold a value, since !! throws on null; 3 becomes 4.
        viewModel.pageSize.value = viewModel.pageSize.value!! + 1
        viewModel.pageNumber.value = 1

        binding?.searchInput?.apply { clearFocus() }

        AppDatabase.instance.searchHistoryDao.insert(
            SearchHistoryBean(
                name = query,
                updateTime = System.currentTimeMillis()
            )
        )
    }

    /**
     * Hot items search at once, without the 100 ms delay that history tags go through.
     */
    private val hotItemClickListener = { it: SearchHotItemBean ->
        viewModel.keyword.value = it.title
        recordAndSearch(it.title)
    }

    private val tagClickListener: (View, SearchHistoryBean?, Int) -> Unit = { _, item, _ ->
        item?.name?.let(::submitQuery)
    }

    /**
     * A preview click logs the text as typed rather than the keyword, then searches for the
     * movie's title.
     */
    private val movieClickListener: (View, MovieBean?, Int) -> Unit = { _, movie, _ ->
        movie?.let {
            val keyword = binding?.searchInput?.text?.toString()
            EventUtil.logSearch(keyword.orEmpty(), "click_preview", it.title, it.id)
            submitQuery(it.title)
        }
    }

    /**
     * Lays the history tags out in left-aligned wrapping rows; vertical scrolling is allowed only
     * while loadingMore is true.
     */
    val historyLayoutManager =
        object : FlexboxLayoutManager(App.instance) {

            override fun canScrollVertically(): Boolean {
                return if (viewModel.loadingMore.value == true) {
                    super.canScrollVertically()
                } else false
            }
        }.apply {
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.FLEX_START
        }

    private val layoutListener = SearchLayoutListener(this)

    /**
     * A non-blank keyword is set to empty instead of leaving, and the keyword observer then
     * empties the input; only a blank keyword lets back close the page.
     */
    override fun onBackPressed() {
        if (viewModel.keyword.value.isNullOrBlank()) {
            super.onBackPressed()
        } else {
            viewModel.keyword.value = ""
        }
    }

    override fun onDestroy() {
        binding?.includeHeader?.hotList?.run {
            viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
        }
        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        binding?.apply { KeyboardHelper.hideKeyboard(searchInput.windowToken) }
    }

    companion object {

        /**
         * Null or blank keywords and hint are left out of the extras, so initView neither searches
         * nor replaces the default hint.
         */
        fun start(context: Context, keywords: String? = null, hintSearch: String? = null) {
            val intent = Intent(context, SearchActivity::class.java)
            val bundle = Bundle()
            if (!keywords.isNullOrBlank()) {
                bundle.putString("keywords", keywords)
            }
            if (!hintSearch.isNullOrBlank()) {
                bundle.putString("hintSearch", hintSearch)
            }
            intent.putExtras(bundle)
            ContextCompat.startActivity(context, intent, null)
        }
    }
}
