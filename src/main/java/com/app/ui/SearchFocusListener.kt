/*
 * Mirrors the search field's focus into the view model's isLoading: gaining focus sets it true,
 * losing focus sets it false.
 */
package com.app.ui

import android.view.View

class SearchFocusListener(
    private val activity: ASearchActivity
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        activity.viewModel.isLoading.value = hasFocus
    }
}
