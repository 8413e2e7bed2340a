/*
 * A single LiveData observer that dispatches on the type code given at construction. Each case
 * casts receiver to the screen or view model for that code, and casts value to the type that case
 * reads. A wrong receiver or value type throws ClassCastException, so each caller must pair the
 * code with the matching receiver and LiveData. Any code outside 0 to 11 falls through to
 * FilterViewModel.getData.
 */
package com.app.ui

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.norvonor.net.launchRequestInViewModel
import com.norvonor.util.ktx.getString2
import com.app.R
import com.app.dialog.VersionDialog
import com.app.ui.download.DownloadFinishFragment
import com.app.ui.download.DownloadListFragment
import com.app.ui.download.DownloadTvActivity
import com.app.ui.home.BActivity
import com.app.ui.home.homeDialogJob
import com.app.ui.home.MineFragment
import com.app.ui.home.HomeFragment as HomePageFragment
import com.app.ui.search.SearchActivity
import com.app.ui.search.SearchResultFragment
import com.app.ui.video.FilterActivity
import com.movie.viewmodel2.DownloadManageViewModel
import com.movie.viewmodel2.DownloadViewModel
import com.movie.viewmodel2.FilterViewModel
import com.movie.viewmodel2.MineViewModel
import com.movie.viewmodel2.SearchHotRequestInit
import com.movie.viewmodel2.SearchHotsRefresher
import com.movie.viewmodel2.SearchViewModel
import com.movie.viewmodel2.VerificationViewModel
import com.movie.viewmodel2.isEmail
import com.common.GlobalViewModel
import com.common.bean.DialogBean
import kotlinx.coroutines.launch

class ObserverHandler(
    private val receiver: Any,
    private val type: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> (receiver as HomeFragment).let {
                val isRefreshing = value as Boolean
                if (isRefreshing) it.viewModel.apply {
                    // Only a true value with an empty adapter starts loadData in viewModelScope,
                    // so a reconnect does not reload items already shown.
                    if (pagingAdapter.itemCount == 0) viewModelScope.launch { loadData() }
                }
            }
            1 -> (receiver as DownloadListFragment).let {
                val count = value as Int
                // A positive count formats it into the label, so 3 gives download_delete_s with 3.
                // A count of 0 or less gives the plain label.
                if (count > 0) it.manageViewModel.deleteLabel.value =
                    getString2(R.string.download_delete_s, count)
                else it.manageViewModel.deleteLabel.value = it.getString(R.string.download_delete)
                // The label reads deselect only when every downloading task is selected, for
                // example 4 of 4. A count of 0 with 0 tasks stays select because count > 0 is
                // required, and a null list never matches.
                if (count > 0 && count == it.downloadViewModel.downloadingTasks.value?.size)
                    it.manageViewModel.selectAllLabel.value = it.getString(R.string.download_deselect_all)
                else it.manageViewModel.selectAllLabel.value = it.getString(R.string.download_select_all)
            }
            // Same rules as case 1, applied to the finished tasks and the hint fields.
            2 -> (receiver as DownloadFinishFragment).let {
                val count = value as Int
                if (count > 0) it.manageViewModel.deleteHint.value =
                    getString2(R.string.download_delete_s, count)
                else it.manageViewModel.deleteHint.value = it.getString(R.string.download_delete)
                if (count > 0 && count == it.downloadViewModel.finishedTasks.value?.size)
                    it.manageViewModel.selectAllHint.value = it.getString(R.string.download_deselect_all)
                else it.manageViewModel.selectAllHint.value = it.getString(R.string.download_select_all)
            }
            // Same rules again, on the activity's DownloadManageViewModel tasks and description
            // fields.
            3 -> (receiver as DownloadTvActivity).let {
                (it.viewModel as DownloadManageViewModel).apply {
                    val count = value as Int
                    if (count > 0) deleteDescription.value =
                        getString2(R.string.download_delete_s, count)
                    else deleteDescription.value = it.getString(R.string.download_delete)
                    if (count > 0 && count == tasks.value?.size)
                        selectAllDescription.value = it.getString(R.string.download_deselect_all)
                    else selectAllDescription.value = it.getString(R.string.download_select_all)
                }
            }
            4 -> (receiver as BActivity).let {
                if (value as Boolean) {
                    // This runs only on a true value. The version check goes first, then the
                    // common config.
                    VersionDialog.checkUpdate(it, false, false)
                    GlobalViewModel.sharedInstance.getAndSaveCommonConfigIfNeed()
                }
            }
            // A null DialogBean is ignored. A non-null one is passed twice to homeDialogJob,
            // inside the fragment's lifecycleScope.
            5 -> (receiver as HomePageFragment).let {
                (value as DialogBean?)?.let { bean ->
                    it.lifecycleScope.launch { it.homeDialogJob(bean, bean) }
                }
            }
            6 -> (receiver as MineFragment).let {
                if (value as Boolean) (it.viewModel as MineViewModel).refreshUserInfo(false)
            }
            7 -> (receiver as SearchActivity).let {
                if (value as Boolean) (it.viewModel as SearchViewModel).apply {
                    // Hot searches are requested only while hotPending is set; otherwise a true
                    // value does nothing.
                    if (hotPending)
                        launchRequestInViewModel(
                            SearchHotsRefresher(),
                            SearchHotRequestInit(this)
                        )
                }
            }
            8 -> (receiver as SearchResultFragment).let {
                val page = value as Int
                // Only a page above totalPages triggers a search, and searchMovies runs before
                // totalPages is raised. With totalPages 2, a value of 3 searches and stores 3; a
                // second 3 does nothing.
                if (page > it.totalPages) {
                    it.searchMovies()
                    it.totalPages = page
                }
            }
            // After scrolling, countryPosition is reset to null so the same position is not applied
            // again. The null it emits is skipped by the null check.
            9 -> (receiver as FilterActivity).let {
                (value as Int?)?.let { y ->
                    it.binding?.recyclerViewFilters?.scrollToPosition(y)
                    (it.viewModel as FilterViewModel).countryPosition.value = null
                }
            }
            10 -> (receiver as VerificationViewModel).apply {
                // Valid only when isEmail accepts the email and the phone value has exactly six
                // characters. A null phone counts as length 0 and fails.
                codeValid.value = isEmail(email.value) && (phone.value?.length ?: 0) == 6
            }
            11 -> (receiver as DownloadViewModel).apply {
                // Tab 0 (finished) shows the edit control when finishedTasks (the finished
                // list) has items, tab 1 when downloadingTasks (the unfinished list) has.
                hasTasks.value = if (filterState.value == 0) {
                    !finishedTasks.value.isNullOrEmpty()
                } else {
                    !downloadingTasks.value.isNullOrEmpty()
                }
            }
            else -> (receiver as FilterViewModel).getData()
        }
    }
}
