/*
 * Hosts a ViewPager of HomeListFragment pages built by HomePagerAdapter from viewModel.tabs, with
 * the tab strip bound to the pager. A drawer list whose clicks switch the pager to the clicked
 * position and close the END drawer. fragmentCache is shared with the adapter so each position
 * keeps one page. On every resume a search hint is chosen, and once resumed the fragment observes
 * network, tab and dialog data.
 */
package com.app.ui.home

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.ads.BaseActivityObserver
import com.app.ui.ObserverHandler
import com.app.R.layout
import com.app.R.string
import com.home.adapter.HomeCategoryAdapter
import com.app.databinding2.MainActivityBinding
import com.movie.viewmodel2.HomeViewModel
import com.norvonor.base.BaseFragment
import com.norvonor.base.BindingVariables
import com.norvonor.base.ChangeDispatcher
import com.norvonor.util.ktx.getString2
import com.common.GlobalViewModel
import com.common.PreferenceStore
import com.common.bean.HomeTabBean

class HomeFragment : BaseFragment<MainActivityBinding, HomeViewModel>(layout.fragment_home, HomeViewModel::class.java) {

    val hintText = getString2(string.hint_search)

    val drawerAdapter = HomeCategoryAdapter()

    /**
     * Lazy, so that childFragmentManager is only read once the fragment is attached, which happens
     * in initView.
     */
    val pagerAdapter by lazy { HomePagerAdapter(this, childFragmentManager) }
    var currentTab: HomeTabBean? = null
    /**
     * Keyed by page position and filled by HomePagerAdapter.getItem. Insertion order is kept.
     */
    val fragmentCache = LinkedHashMap<Int, Pair<HomeTabBean, HomeListFragment>>()

    /**
     * Starts true. Any page selection sets it false, including setCurrentItem from the drawer, and
     * nothing in this class sets it back.
     */
    var userPaging = true
    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        override fun onPageScrollStateChanged(state: Int) {}
        override fun onPageSelected(position: Int) {
            userPaging = false
        }
    }

    val searchHint = MutableLiveData<String>()

    override fun initView(savedInstanceState: Bundle?) {
        binding?.let {
            it.viewPager.adapter = pagerAdapter
            it.viewPager.offscreenPageLimit = 1
            it.tabLayout.setupWithViewPager(it.viewPager)
            it.viewPager.addOnPageChangeListener(pageChangeListener)
        }
        drawerAdapter.clickListener = { _, _, position ->
            try {
                binding?.let {
                    it.viewPager.setCurrentItem(position)
                    it.drawerLayout.closeDrawer(Gravity.END)
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun getBindingVariables(): BindingVariables {
        // ids of the layout's data binding variables
        return BindingVariables(16, this).apply {
            addVariable(40, viewModel)
            addVariable(9, drawerAdapter)
        }
    }

    override fun onResume() {
        super.onResume()
        val hint = PreferenceStore.preferences.getString("search_hint", "")
        // The stored value holds hints separated by '|'. For example, "a|b|c" shows one of the
        // three at random, and a blank value falls back to hintText.
        searchHint.value = if (hint.isBlank()) hintText else hint.split('|').random()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Observers are registered only once the fragment first reaches resumed, with the fragment
        // itself as lifecycle owner.
        lifecycleScope.launchWhenResumed {
            GlobalViewModel.sharedInstance.networkMonitor.observe(this@HomeFragment, BaseActivityObserver(this@HomeFragment, 8))
            viewModel.tabs.observe(this@HomeFragment, ChangeDispatcher(this@HomeFragment, 4))
            viewModel.dialog.observe(this@HomeFragment, ObserverHandler(this@HomeFragment, 5))
        }
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so this drops the lambda that reaches into the binding.
        // initView sets it again for the next view.
        drawerAdapter.clickListener = null
        super.onDestroyView()
    }
}
