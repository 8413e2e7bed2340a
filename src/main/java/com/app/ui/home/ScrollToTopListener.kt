/*
 * A one-shot layout listener. On the next global layout it unregisters itself, then scrolls the
 * tab strip back to its start.
 */
package com.app.ui.home

import android.view.ViewTreeObserver
import com.app.databinding2.MainActivityBinding

class ScrollToTopListener(val binding: MainActivityBinding) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        binding.tabLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
        binding.tabLayout.scrollTo(0, 0)
    }
}
