/*
 * After each layout, sets isEmpty true when the history tags wrap onto more than two flex lines.
 */
package com.app.ui.search

import android.view.ViewTreeObserver

class SearchLayoutListener(private val activity: SearchActivity) :
    ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        with(activity) {
            viewModel.isEmpty.value = historyLayoutManager.flexLines.size > 2
        }
    }
}
