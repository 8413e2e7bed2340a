/*
 * Shows downloads in two tabs of a ViewPager2, Downloaded and Downloading. When started with an
 * M3U8Task on a fresh launch, it logs the task, counts it, starts it, adds it to the in-memory
 * list and stores it in the database. The selected page is mirrored into
 * DownloadViewModel.filterState, which starts at the selectIndex extra. A one-time layout listener
 * selects the requested tab. The manage view model's editing flag is bound to the layout, and its
 * selectedCount follows the database's count of unfinished tasks.
 */
package com.app.ui.download

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.app.BR
import com.app.R
import com.app.databinding2.ActivityDownloadBinding
import com.movie.viewmodel2.DownloadManageViewModel
import com.movie.viewmodel2.DownloadViewModel
import com.norvonor.base.BaseBindingActivity
import com.norvonor.base.BaseFragment
import com.norvonor.base.BindingVariables
import com.norvonor.base.adapter.FragmentListAdapter
import com.norvonor.util.ktx.colorOf
import com.common.EventUtil
import com.common.PreferenceStore
import com.common.database.AppDatabase
import com.common.m3u8.M3U8Downloader
import com.common.m3u8.bean.M3U8Task
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class DownloadActivity :
    BaseBindingActivity<ActivityDownloadBinding, DownloadManageViewModel>(
        R.layout.activity_download, DownloadManageViewModel::class.java
    ) {
    companion object {
        /**
         * selectIndex is the starting tab position, 0 for Downloaded and 1 for Downloading. m3u8
         * may be null to open the screen without adding a download.
         */
        fun start(
            context: Context,
            selectIndex: Int,
            m3u8: M3U8Task?
        ) {
            val intent = Intent(context, DownloadActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("selectIndex", selectIndex)
            bundle.putSerializable("m3u8", m3u8)
            intent.putExtras(bundle)
            ContextCompat.startActivity(context, intent, null)
        }
    }

    val taskViewModel: DownloadViewModel by lazy { createViewModel(DownloadViewModel::class.java) }

    /**
     * The order must match names in initView: position 0 is Downloaded, position 1 is Downloading.
     */
    private var fragments = arrayListOf<BaseFragment<*, *>>(
        DownloadFinishFragment(),
        DownloadListFragment()
    )
    private val pageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
            }
        }

    override fun initView(savedInstanceState: Bundle?) {
        val names = arrayListOf("Downloaded", "Downloading")
        window.run { navigationBarColor = colorOf(com.common.R.color.colorPrimary) }

        binding?.run {
            @Suppress("DEPRECATION")
            val m3u8 = intent?.getSerializableExtra("m3u8")
            // On recreation the intent still carries the task. The savedInstanceState check keeps
            // it from being started, counted and inserted a second time.
            if (m3u8 != null && savedInstanceState == null) {
                val task = m3u8 as M3U8Task
                EventUtil.logDownload("add", task, null)
                PreferenceStore.store.run {
                    // Read, increment, write: a stored 4 becomes 5. With no stored value it
                    // becomes 1.
                    var successCount = getInt("download_count", 0)
                    successCount++
                    putInt("download_count", successCount)
                }

                // The download starts and is added to downloadingTasks (the unfinished list, which
                // the view model reads from the database first), then stored in the database.
                M3U8Downloader.getInstance().download(task)
                // If downloadingTasks has no value yet, this add is skipped.
                taskViewModel.downloadingTasks.value?.add(task)
                AppDatabase.instance.taskDao().insert(task)

            }
            // filterState starts at the selectIndex extra, or 0 when it is absent.
            taskViewModel.filterState.setValue(
                intent?.getIntExtra("selectIndex", 0)
            )
            viewPager.adapter = FragmentListAdapter(this@DownloadActivity).also {
                it.fragments = fragments
            }
            TabLayoutMediator(
                tabLayout,
                viewPager
            ) { tab: TabLayout.Tab, position: Int ->
                tab.text = names[position]
            }.attach()
            viewPager.apply {
                registerOnPageChangeCallback(object :
                    ViewPager2.OnPageChangeCallback() {
                    // Swiping or tapping a tab writes its position to filterState.
                    override fun onPageSelected(position: Int) {
                        taskViewModel.filterState.setValue(position)
                    }
                })
            }
            binding?.viewPager?.registerOnPageChangeCallback(pageChangeCallback)

            // Index 0 needs nothing, since the first tab is selected already. For any other index,
            // selection waits for the first layout, and the listener removes itself so it selects
            // only once.
            intent?.getIntExtra("selectIndex", 0)?.takeIf { it != 0 }?.let { index ->
                tabLayout.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        binding?.tabLayout?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                        binding?.tabLayout?.run { getTabAt(index)?.select() }
                    }
                })
            }
        }
        viewModel.editing.observe(this) { editing ->
            binding?.setVariable(BR.editing, editing)
        }
        lifecycleScope.launch {
            // collectLatest puts each new unfinished count from the database into selectedCount.
            AppDatabase.instance.taskDao().countUnfinished().collectLatest {
                viewModel.selectedCount.value = it
            }
        }
    }

    /**
     * Binds the activity as the immersive variable and the manage view model as viewModel.
     */
    override fun getBindingVariables() = BindingVariables(com.base.BR.immersive, this).apply {
        addVariable(com.base.BR.viewModel, viewModel)
    }
}
