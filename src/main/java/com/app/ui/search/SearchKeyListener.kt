/*
 * When the enter key is released, searches the view model's current keyword, unless it is blank.
 */
package com.app.ui.search

import android.view.KeyEvent
import android.view.View

class SearchKeyListener(private val activity: SearchActivity) : View.OnKeyListener {

    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
            activity.viewModel.currentKeyword()?.takeIf { it.isNotBlank() }?.let {
                when {
                    // With keyword blank, submitQuery sets it before searching; otherwise the
                    // search runs at once.
                    activity.viewModel.keyword.value.isNullOrBlank() -> activity.submitQuery(it)
                    else -> activity.recordAndSearch(it)
                }
            }
        }
        // Returning false leaves the key event to the input's default handling.
        return false
    }
}
