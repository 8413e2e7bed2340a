/*
 * Shows a filter screen whose genre, sort, country, year and type choices can be preset from a
 * GenreBean passed through the launch intent, with results in a paged grid. start packs the bean
 * into the extras, and initView reads it back under the same key, falling back to an empty
 * GenreBean. On the first setup only, initView maps each bean field to an option index in
 * FilterViewModel, then wires the view model's paging adapter, the layout managers and the
 * listeners. scrollToTopObserver is registered on that adapter in initView and removed in
 * onDestroy.
 */
package com.app.ui.video

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.apkfuns.logutils.LogUtils
import com.app.R
import com.app.databinding2.FilterActivityBinding
import com.norvonor.base.BaseBindingActivity
import com.norvonor.base.BindingVariables
import com.norvonor.base.ChangeDispatcher
import com.norvonor.util.ktx.setUpWithPaging3Adapter
import com.app.ui.ObserverHandler
import com.ads.BaseActivityObserver
import com.common.EventUtil
import com.common.GlobalViewModel
import com.common.bean.GenreBean
import com.common.bean.MovieBean
import com.movie.viewmodel2.FilterViewModel
import kotlinx.coroutines.launch

class FilterActivity:BaseBindingActivity<FilterActivityBinding,FilterViewModel>(R.layout.activity_filter,FilterViewModel::class.java) {
    /** Writes the optional preset bean under the key start uses. */
    class ExtrasWriter(private val bean: GenreBean?) : (Bundle) -> Unit {
        override fun invoke(bundle: Bundle) { if (bean != null) bundle.putParcelable("bean", bean) }
    }
    companion object Launcher{
        /**
         * The "bean" extra is written only when bean is non-null, so a null preset reaches
         * initView as a missing extra.
         */
        fun  start(context: Context,bean: GenreBean?){
            val intent= Intent(context,FilterActivity::class.java)
            val bundle= Bundle()
            if (bean != null) bundle.putParcelable("bean",bean)
            intent.putExtras(bundle)
            ContextCompat.startActivity(context,intent,null)
        }

    }
    override fun initView(savedInstanceState: Bundle?) {
        window.statusBarColor = com.norvonor.util.ktx.getColor(com.common.R.color.colorWindowBackground)

        // A missing extra becomes a default GenreBean, so every step below treats it as "no
        // preset" and picks index 0 (the last option for type).
        val bean = intent?.getParcelableExtra<GenreBean>("bean") ?: GenreBean()
        LogUtils.i(bean)
        EventUtil.logInPage(
            "filter",
            mapOf("id" to bean.id, "name" to bean.name, "type" to bean.type, "sort" to bean.sort)
        )
        viewModel.run {
            // 仅在首次进入时初始化筛选项
            if (!refreshPending) {
                refreshPending = true
                // 根据传入的id选中对应分类
                if (bean.id >= 100) {
                    genres.value?.indexOfFirst { it.id == bean.id }.takeIf { it != -1 }?.let { index ->
                        selectGenre(index, false)
                    } ?: selectGenre(0, false)
                }else {
                    selectGenre(0, false)
                }
                if (bean.sort.isNotEmpty()) {
                    sortOptions.indexOfFirst { it.second == bean.sort }.takeIf { it != -1 }?.let { index ->
                        selectSort(index, false)
                    } ?: selectSort(0, false)
                } else {
                    selectSort(0, false)
                }
                if (bean.countryCode.isNotEmpty()) {
                    countries.value?.indexOfFirst { it.code == bean.countryCode }.takeIf { it != -1 }?.let { index ->
                        selectCountry(index, false)
                    } ?: selectCountry(0, false)
                } else {
                    selectCountry(0, false)
                }
                // A non-numeric year parses to 0 and selects index 0.
                val year = bean.year.toIntOrNull() ?: 0
                // This needs at least two year options, with a numeric second at index 1, or it
                // throws. Index 1 acts as the upper bound, so any later year selects index 0.
                if (year > 0 && year <= yearOptions[1].second!!.toInt()) {
                    yearOptions.indexOfFirst { it.second?.toIntOrNull() == year }.let { index ->
                        selectYear(if (index == -1) yearOptions.lastIndex else index, false)
                    }
                } else {
                    selectYear(0, false)
                }
                if (bean.type.isNotEmpty()) {
                    // Every entry is checked, so if several share bean.type, the last match
                    // decides sortPosition.
                    typeOptions.forEachIndexed { index, pair ->
                        if (pair.second == bean.type) sortPosition.value = index
                    }
                }
                if (sortPosition.value == null) sortPosition.value = 0
            }
            // The observers are attached only once the activity first reaches the resumed state.
            lifecycleScope.launchWhenResumed {
                genrePosition.observe(this@FilterActivity, ChangeDispatcher(this@FilterActivity,8))
                countryPosition.observe(this@FilterActivity, ObserverHandler(this@FilterActivity,9))
                yearPosition.observe(this@FilterActivity,BaseActivityObserver(this@FilterActivity,11))
            }
        }
        GlobalViewModel.getInstance().getAndSaveSearchHotsIfNeed()
        GlobalViewModel.getInstance().getAndSaveCommonConfigIfNeed()
        GlobalViewModel.getInstance().getAndSaveCountriesIfNeed()

        binding?.let { b ->
            lifecycleScope.launch {
                b.refreshLayout.setUpWithPaging3Adapter(viewModel.pagingAdapter)
            }
            // The second argument turns off animation, so the bar opens at its starting state
            // without a visible transition.
            b.appBar.setExpanded(viewModel.autoLoad,false)
            b.appBar.addOnOffsetChangedListener(FilterOffsetListener(this, b))

            // Each RecyclerView gets its own LayoutManager instance, because a LayoutManager can
            // be attached to only one RecyclerView at a time.
            b.recyclerViewFilters.layoutManager=countryLayoutManager
            b.recyclerViewSort.layoutManager=sortLayoutManager
            b.recyclerViewMain.layoutManager=gridLayoutManager
            b.recyclerViewTags.layoutManager=yearLayoutManager
            b.recyclerViewGrid.layoutManager=genreLayoutManager
        }
        // item点击跳转DetailActivity
        viewModel.pagingAdapter.itemClickListener = itemClickListener
        viewModel.pagingAdapter.registerAdapterDataObserver(scrollToTopObserver)

    }
    @Suppress("unused")
    var selectedIndex = 0
    private val gridLayoutManager by lazy {
        // The results grid has three columns.
        GridLayoutManager(this,3)
    }
    private val countryLayoutManager by lazy {
        LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false)
    }
    private val genreLayoutManager by lazy {
        LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false)
    }
    val yearLayoutManager by lazy {
        LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false)
    }
    private val sortLayoutManager by lazy {
        LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false)
    }

    private val scrollToTopObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            // 数据从0位置插入时，重置recycler到0位置
            if (positionStart == 0) binding?.recyclerViewMain?.scrollToPosition(0)
        }
    }

    private val itemClickListener: (view: View, movie: MovieBean?, position: Int, adapterPosition: Int) -> Unit = { _, movie, _, _ ->
        if (movie != null) {
            DetailActivity.start(this, movie.id)
        }
    }

    override fun onDestroy() {
        // The adapter is held by the view model, not the activity. Unregistering stops it from
        // keeping this observer, and through it the destroyed activity.
        viewModel.pagingAdapter.unregisterAdapterDataObserver(scrollToTopObserver)
        super.onDestroy()
    }

    override fun getBindingVariables(): BindingVariables {
        return BindingVariables(16,this).apply {
            addVariable(40,viewModel)
        }
    }


}
