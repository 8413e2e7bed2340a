/*
 * View helpers for toggling visibility, detaching a view from its parent and debouncing clicks,
 * plus a tie between a SwipeRefreshLayout's pull gesture and spinner and a Paging 3 adapter.
 * ViewKtx forwards to them as static methods.
 */
package com.norvonor.util.ktx

import android.view.View
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlinx.coroutines.flow.collectLatest

/**
 * Suspends while it collects load states, so call it from its own coroutine, such as one started
 * by launchInLifecycle.
 */
suspend fun SwipeRefreshLayout.setUpWithPaging3Adapter(adapter: PagingDataAdapter<*, *>) {
    setOnRefreshListener { adapter.refresh() }

    adapter.loadStateFlow.collectLatest { loadState ->
        isRefreshing = loadState.refresh is LoadState.Loading
    }
}

fun View.setVisibilityIfChanged(visible: Boolean): Boolean {
    val isVisible = visibility == View.VISIBLE
    // INVISIBLE counts as not visible, so hiding an INVISIBLE view leaves it INVISIBLE and returns
    // false.
    return if (isVisible != visible) {
        visibility = if (visible) View.VISIBLE else View.GONE
        true
    } else false
}

fun View.removeFromParent(): Boolean {
    return if (parent is ViewGroup) {
        (parent as ViewGroup).removeView(this)
        true
    } else false
}

fun View.setOnDebounceClickListener(debounceTime:Int, listener: View.OnClickListener?) {
    // There is one timestamp per call, shared by every click, and starting it at 0 lets the first
    // click through. With a debounce of 500 ms, a click 300 ms after a handled one is dropped and
    // one at 600 ms passes.
    var lastClickTime = 0L
    setOnClickListener { view->
        if (System.currentTimeMillis() - lastClickTime > debounceTime) {
            listener?.onClick(view)
            lastClickTime = System.currentTimeMillis()
        }
    }
}

/** The helpers above for callers that name them as ViewKtx members. */
object ViewKtx {
    @JvmStatic fun removeFromParent(view: View) = view.removeFromParent()
    @JvmStatic fun setOnDebounceClickListener(view: View, debounceTime: Int, listener: View.OnClickListener?) = view.setOnDebounceClickListener(debounceTime, listener)
    @JvmStatic suspend fun setUpWithPaging3Adapter(layout: SwipeRefreshLayout, adapter: PagingDataAdapter<*, *>) = layout.setUpWithPaging3Adapter(adapter)
}
