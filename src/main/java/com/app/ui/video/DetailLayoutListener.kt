/*
 * One-shot layout callback: once the tabs lay out, it attaches the activity's tab listener,
 * selects the tab at the current episode index, then unregisters itself so it runs once.
 */
package com.app.ui.video

import android.view.ViewTreeObserver

class DetailLayoutListener(
    private val activity: DetailActivity
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        activity.binding?.tabs?.addOnTabSelectedListener(activity.tabSelectedListener)
        activity.binding?.tabs?.getTabAt(activity.viewModel.currentEpisodeIndex)?.select()
        activity.binding?.tabs?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
    }
}
