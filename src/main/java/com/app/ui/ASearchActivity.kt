/*
 * Search screen that shows the view model's paged results, with the search field's focus and Enter
 * key handled by helper listeners. initView attaches click and load-state callbacks to the view
 * model's adapter, and onDestroy removes them. The load-state callback sets the empty-result flag
 * and scrolls to the top after a refresh that replaced rows already shown. A banner adView is
 * paused, resumed and destroyed along with the activity.
 */
package com.app.ui

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import com.ads.R
import com.norvonor.base.BaseBindingActivity
import com.norvonor.base.BindingVariables
import com.norvonor.util.KeyboardHelper
import com.norvonor.util.ktx.ViewKtx
import com.norvonor.util.ktx.getColor
import com.common.bean.MovieBean
import com.common.R as CommonR
import com.google.android.gms.ads.AdRequest
import com.app.databinding.SearchBaseBinding
import com.movie.viewmodel.SearchViewModel
import kotlinx.coroutines.launch

class ASearchActivity : BaseBindingActivity<SearchBaseBinding, SearchViewModel>(
    layoutResId = R.layout.activity_search_a,
    viewModelType = SearchViewModel::class.java
) {
    /**
     * View, position and type are ignored; a null item opens nothing, otherwise only its id
     * reaches the detail launcher.
     */
    private val onItemClick: (View, item: MovieBean?, position: Int, type: Int) -> Unit = { _, item: MovieBean?, _, _ ->
        item?.let {
            ADetailActivity.LAUNCHER.start(this, it.id)
        }
    }

    /**
     * 延迟滚动标志：刷新开始时已有数据则置位，
     * refresh 变为 NotLoading 后滚动到顶部。
     */
    private var pendingScrollToTop = false

    /**
     * 监听加载状态：刷新完成后更新空结果状态，并按需滚动到顶部
     */
    val loadStateListener: (CombinedLoadStates) -> Unit = { states ->
        val isLoading = states.refresh is androidx.paging.LoadState.Loading
        if (isLoading && viewModel.pagingAdapter.itemCount > 0) {
            // Only a refresh that starts while rows are shown arms the scroll: a new search begun
            // over 20 rows sets the flag, while a first search begun over 0 rows leaves it off.
            pendingScrollToTop = true
        }
        if (states.refresh is androidx.paging.LoadState.NotLoading) {
            // Set on every callback whose refresh is NotLoading: ending with 0 rows gives true,
            // ending with 12 rows gives false.
            viewModel.searchError.value = viewModel.pagingAdapter.itemCount == 0
            if (pendingScrollToTop) {
                // Cleared first because the listener also fires for append changes while refresh
                // stays NotLoading; otherwise each page load would jump back to the top.
                pendingScrollToTop = false
                binding?.recyclerView?.scrollToPosition(0)
            }
        }
    }

    override fun getBindingVariables(): BindingVariables = BindingVariables(16, this@ASearchActivity).apply {
        addVariable(40, this@ASearchActivity.viewModel)
    }

    override fun initView(savedInstanceState: Bundle?) {
        window.navigationBarColor = getColor(CommonR.color.colorWindowBackground)
        window.statusBarColor = Color.TRANSPARENT

        binding?.apply {
            searchEdit.onFocusChangeListener = SearchFocusListener(this@ASearchActivity)
            searchEdit.setOnKeyListener(SearchKeyListener(this, this@ASearchActivity))
            lifecycleScope.launch {
                ViewKtx.setUpWithPaging3Adapter(refreshLayout, viewModel.pagingAdapter)
            }
            val adRequest = AdRequest.Builder().build()
            adView.loadAd(adRequest)
        }
        viewModel.apply {
            pagingAdapter.itemClickListener = onItemClick
            pagingAdapter.addLoadStateListener(loadStateListener)
        }
    }

    override fun onDestroy() {
        binding?.apply {
            adView.destroy()
        }
        viewModel.apply {
            // The adapter belongs to the view model, and both callbacks capture this activity, so
            // they are detached before destruction.
            pagingAdapter.itemClickListener = null
            pagingAdapter.removeLoadStateListener(loadStateListener)
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        binding?.adView?.pause()
    }

    override fun onResume() {
        super.onResume()
        binding?.adView?.resume()
    }

    override fun onStop() {
        super.onStop()
        binding?.let { KeyboardHelper.hideKeyboard(it.searchEdit.windowToken) }
    }

    companion object {}
}
