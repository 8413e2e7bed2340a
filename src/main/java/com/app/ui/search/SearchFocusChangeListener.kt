/*
 * Mirrors the input's focus into searchEnabled, which is true only while it has focus.
 */
package com.app.ui.search

import android.view.View

class SearchFocusChangeListener(private val activity: SearchActivity) :
    View.OnFocusChangeListener {

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        activity.viewModel.searchEnabled.value = hasFocus
    }
}
