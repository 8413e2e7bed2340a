package com.norvonor.util

import android.graphics.Paint
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.OneShotPreDrawListener
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.apkfuns.logutils.LogUtils
import com.norvonor.base.ArchitectureApplication
import com.norvonor.util.ktx.bar.ApplyInsetsRunnable
import com.norvonor.util.ktx.setOnDebounceClickListener

/**
 * DataBinding 的 BindingAdapter 集合
 */
object BindingAdapters {

    /**
     * 绑定RecyclerView的adapter和data
     */
    @JvmStatic
    @BindingAdapter(value = ["bindAdapter", "bindData"], requireAll = false)
    fun bindAdapterAndData(recyclerView: RecyclerView, adapter: RecyclerView.Adapter<*>?, data: List<Any?>?) {
        // Reassigning an adapter makes the RecyclerView drop its current views, so this only
        // happens when a different instance is bound.
        if (recyclerView.adapter != adapter) recyclerView.adapter = adapter
        // Only a ListAdapter takes the data; any other adapter is only logged. A null list is
        // passed to submitList as is, which clears the ListAdapter.
        recyclerView.adapter?.let {
            when (it) {
                is ListAdapter<*, *> -> {
                    // The star-projected type cannot accept a list, so it is cast to
                    // ListAdapter<Any?, *> first.
                    @Suppress("UNCHECKED_CAST")
                    (it as ListAdapter<Any?, *>).submitList(data)
                }

                else -> LogUtils.v("$it is not ListAdapter")
            }
        }
    }

    @JvmStatic
    @BindingAdapter(
        value = [
            "bindSetNavBarPadding",
            "bindAddNavBarPadding",
            "bindAddNavBarMargin",
            "bindAddNavBarHeight",
            "bindNavBarOriginHeight"
        ],
        requireAll = false
    )
    fun applyNavBarInsets(
        view: View,
        setNavPadding: Boolean,
        addNavPadding: Boolean,
        addNavMargin: Boolean,
    ) {
        // The runnable runs once, just before the view's next draw, and then the listener removes
        // itself.
        OneShotPreDrawListener.add(view, ApplyInsetsRunnable(view, setNavPadding, addNavMargin, addNavPadding))
    }

    @JvmStatic
    @BindingAdapter(
        value = [
            "bindSetStatusBarPadding",
            "bindAddStatusBarPadding",
            "bindAddStatusBarMargin",
            "bindAddStatusBarHeight"
        ],
        requireAll = false
    )
    fun applyStatusBarInsets(
        view: View,
        setStatusPadding: Boolean,
        addStatusPadding: Boolean,
        addStatusMargin: Boolean,
    ) {
        // Height comes from the platform dimen "status_bar_height" in the application's resources.
        val resources = ArchitectureApplication.app.resources
        var statusBarHeight: Int? = resources.getDimensionPixelSize(
            resources.getIdentifier("status_bar_height", "dimen", "android")
        )
        // A height of zero or less is treated as unknown, and nothing below runs.
        if (statusBarHeight != null && statusBarHeight <= 0) {
            statusBarHeight = null
        }
        if (statusBarHeight == null) return

        if (addStatusPadding || addStatusMargin) {
            val layoutParams = view.layoutParams as ViewGroup.LayoutParams
            if (addStatusMargin) layoutParams.height += statusBarHeight
            if (addStatusPadding && layoutParams is ViewGroup.MarginLayoutParams) layoutParams.topMargin += statusBarHeight
            view.layoutParams = layoutParams
        }
        if (setStatusPadding) {
            // Adds to the current top padding, so every call grows it again.
            view.setPaddingRelative(
                view.paddingStart,
                view.paddingTop + statusBarHeight,
                view.paddingEnd,
                view.paddingBottom
            )
        }
    }

    @JvmStatic
    @BindingAdapter("bindEnabled")
    fun setViewEnabled(view: View, enabled: Boolean) {
        // Skips the write when the state already matches.
        if (view.isEnabled != enabled) view.isEnabled = enabled
    }

    @JvmStatic
    @BindingAdapter("bindImgResId")
    fun setImageResourceId(imageView: ImageView, resId: Int) {
        imageView.setImageResource(resId)
    }

    @JvmStatic
    @BindingAdapter(
        value = ["bindUrl", "bindPlaceholderResId", "bindPlaceholderDrawable", "bindCrossfade"],
        requireAll = false
    )
    fun loadImageWithOptions(imageView: ImageView, imageUrl: String?, resId: Int?) {
        ImageLoader.loadImage(imageView, imageUrl, null, resId, true)
    }

    @JvmStatic
    @BindingAdapter("bindInVisible")
    fun setInvisibleState(view: View, invisible: Boolean) {
        // Acts only when the visible state would change.
        if ((view.visibility == View.INVISIBLE) != invisible) {
            // While a RecyclerView is animating, the change is deferred until ItemAnimator reports
            // its animations finished.
            if (view is RecyclerView && view.isAnimating) {
                view.itemAnimator?.isRunning(InvisibleOnAnimationFinish(view, invisible))
            } else {
                // INVISIBLE keeps the view's layout space, unlike GONE.
                view.visibility = if (invisible) View.INVISIBLE else View.VISIBLE
            }
        }
    }

    @JvmStatic
    @BindingAdapter("bindRefreshListener")
    fun setRefreshListener(view: SwipeRefreshLayout, value: SwipeRefreshLayout.OnRefreshListener) {
        view.setOnRefreshListener(value)
    }

    @JvmStatic
    @BindingAdapter("bindRefreshing")
    fun setRefreshingState(view: SwipeRefreshLayout, refreshing: Boolean) {
        view.isRefreshing = refreshing
    }

    @JvmStatic
    @BindingAdapter("bindSelected")
    fun setSelectedState(view: View, selected: Boolean) {
        if (view.isSelected != selected) view.isSelected = selected
    }

    /**
     * 绑定控件的点击事件
     */
    @JvmStatic
    @BindingAdapter(value = ["bindClickInterval", "bindSingleClick"], requireAll = false)
    fun setClickListenerWithInterval(
        view: View,
        clickInterval: Int,
        value: View.OnClickListener?
    ) {
        // 0 is also what an unset bindClickInterval yields, and it falls back to 500.
        view.setOnDebounceClickListener(clickInterval.takeIf { it != 0 } ?: 500, value)
    }

    @JvmStatic
    @BindingAdapter("bindTextBold")
    fun setTextBold(textView: TextView, bold: Boolean) {
        // defaultFromStyle returns the default font family, so any custom typeface on the view is
        // replaced.
        textView.typeface = Typeface.defaultFromStyle(if (bold) Typeface.BOLD else Typeface.NORMAL)
    }

    @JvmStatic
    @BindingAdapter("bindTextCenterLine")
    fun toggleCenterLine(textView: TextView) {
        // The flag is only added, never removed: XOR runs only when the bit is clear.
        if (textView.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG == 0) {
            textView.paintFlags = textView.paintFlags xor Paint.STRIKE_THRU_TEXT_FLAG
        }
    }

    @JvmStatic
    @BindingAdapter("bindVisible")
    fun setVisibleState(view: View, visible: Boolean) {
        if ((view.visibility == View.VISIBLE) != visible) {
            if (view is RecyclerView && view.isAnimating) {
                // Same deferral as in setInvisibleState, but hiding uses GONE.
                view.itemAnimator?.isRunning(GoneOnAnimationFinish(view, visible))
            } else {
                view.visibility = if (visible) View.VISIBLE else View.GONE
            }
        }
    }

}
