/*
 * Handles Enter on the search field: after hiding the keyboard, it either finishes the activity
 * with RESULT_OK, when the global view model is not initialized and its non-blank searchKey equals
 * the typed query, or calls searchMovies. The key event is never consumed.
 */
package com.app.ui

import android.app.Activity
import android.view.KeyEvent
import android.view.View
import com.app.databinding.SearchBaseBinding
import com.norvonor.util.KeyboardHelper
import com.common.GlobalViewModel
import com.common.PreferenceStore

/**
 * 搜索键盘回车监听：回车隐藏键盘并发起搜索
 */
class SearchKeyListener(
    private val binding: SearchBaseBinding,
    private val activity: ASearchActivity
) : View.OnKeyListener {
    override fun onKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean {
        // Checking ACTION_UP makes one press act once, not on both key down and key up.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event?.action == KeyEvent.ACTION_UP) {
            binding.searchEdit.windowToken?.let {
                KeyboardHelper.hideKeyboard(it)
            }
            GlobalViewModel.sharedInstance.run {
                if (!isInitialized) {
                    // 搜索词与全局关键词一致时记录标记并返回结果
                    searchKey?.takeIf {
                        it.isNotBlank() && it == activity.viewModel.query.value
                    }?.let {
                        PreferenceStore.putBoolean("is_in_b", true)
                        activity.setResult(Activity.RESULT_OK)
                        activity.finish()
                        // Returning here skips searchMovies.
                        return false
                    }
                }
            }
            activity.viewModel.searchMovies()
        }
        return false
    }
}
