/*
 * Supplies DataBinding adapters that push layout attribute values into views: list data into a
 * RecyclerView's ListAdapter, status-bar and navigation-bar sizes into padding, margins or height,
 * visibility, enabled and selected state, click debouncing, refresh state, bold and strike-through
 * text, and image loading. Most setters read the view's current state first and write only when it
 * differs, so rebinding the same value does nothing. On a RecyclerView that is running item
 * animations, a visibility change is handed to its item animator instead of being applied at once.
 * The one-line members near the end only forward to these adapters, so a change to an adapter
 * reaches every alias.
 */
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
        // Adapters are compared with equals, and the same adapter is not set again, because
        // setting a RecyclerView adapter drops and rebinds all of its views. A null adapter here
        // clears the RecyclerView's adapter, and then nothing is submitted.
        if (recyclerView.adapter != adapter) recyclerView.adapter = adapter
        recyclerView.adapter?.let {
            // Only a ListAdapter receives the data. submitList diffs the new list against the
            // current one, and a null list clears the items. Any other adapter type keeps its own
            // data, and the call only logs at verbose level.
            when (it) {
                is ListAdapter<*, *> -> {
                    // The cast lets any list be submitted; the item type is not checked here.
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
        // The insets are not applied now but just before the view's next draw. At that point
        // OneShotPreDrawListener runs the ApplyInsetsRunnable once and removes itself. The flags
        // are handed to the runnable as given.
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
        // The height is read from the platform dimension resource status_bar_height through the
        // application's resources. It is therefore the same for every view and does not depend on
        // the window's current insets.
        val resources = ArchitectureApplication.app.resources
        var statusBarHeight: Int? = resources.getDimensionPixelSize(
            resources.getIdentifier("status_bar_height", "dimen", "android")
        )
        // A height of zero or less is treated as missing, and the method then returns without
        // touching the view.
        if (statusBarHeight != null && statusBarHeight <= 0) {
            statusBarHeight = null
        }
        if (statusBarHeight == null) return

        // Every step adds to the view's current values rather than setting them. Running the
        // adapter again on the same view adds the status-bar height once more.
        if (addStatusPadding || addStatusMargin) {
            val layoutParams = view.layoutParams as ViewGroup.LayoutParams
            // The sum is taken as it is: a WRAP_CONTENT height of -2 with a 63 px bar becomes a
            // fixed height of 61 px.
            if (addStatusMargin) layoutParams.height += statusBarHeight
            // The top margin only changes when the params are MarginLayoutParams; with plain
            // ViewGroup.LayoutParams this flag has no effect.
            if (addStatusPadding && layoutParams is ViewGroup.MarginLayoutParams) layoutParams.topMargin += statusBarHeight
            // The changed params are assigned back to the view, since assigning layoutParams is
            // what requests a new layout.
            view.layoutParams = layoutParams
        }
        if (setStatusPadding) {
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
        // Only the URL and the placeholder resource id reach ImageLoader; the call always passes
        // null and true for the other two arguments.
        ImageLoader.loadImage(imageView, imageUrl, null, resId, true)
    }

    @JvmStatic
    @BindingAdapter("bindInVisible")
    fun setInvisibleState(view: View, invisible: Boolean) {
        // Only INVISIBLE counts as hidden here. A GONE view bound to false stays GONE, and a GONE
        // view bound to true becomes INVISIBLE.
        if ((view.visibility == View.INVISIBLE) != invisible) {
            if (view is RecyclerView && view.isAnimating) {
                // While a RecyclerView is animating, the change goes to the listener given to the
                // item animator's isRunning. RecyclerView calls that listener once all running
                // item animations end. With no item animator, nothing is done.
                view.itemAnimator?.isRunning(InvisibleOnAnimationFinish(view, invisible))
            } else {
                view.visibility = if (invisible) View.INVISIBLE else View.VISIBLE
            }
        }
    }

    @JvmStatic
    @BindingAdapter("bindRefreshListener")
    fun setRefreshListener(view: SwipeRefreshLayout, value: SwipeRefreshLayout.OnRefreshListener?) {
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
        // An interval of 0 becomes 500; 0 is what DataBinding passes when bindClickInterval is not
        // set on the view. Any other value, negative ones included, is used as given, and a null
        // listener is passed on as well.
        view.setOnDebounceClickListener(clickInterval.takeIf { it != 0 } ?: 500, value)
    }

    @JvmStatic
    @BindingAdapter("bindTextBold")
    fun setTextBold(textView: TextView, bold: Boolean) {
        // defaultFromStyle returns the platform default typeface in that style, so any font family
        // set on the TextView is replaced, not just its weight.
        textView.typeface = Typeface.defaultFromStyle(if (bold) Typeface.BOLD else Typeface.NORMAL)
    }

    @JvmStatic
    @BindingAdapter("bindTextCenterLine")
    fun toggleCenterLine(textView: TextView) {
        // The flag is only ever added, and nothing happens when it is already set. Because the bit
        // is known to be clear at this point, the xor acts as an or. Nothing in this object
        // removes strike-through.
        if (textView.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG == 0) {
            textView.paintFlags = textView.paintFlags xor Paint.STRIKE_THRU_TEXT_FLAG
        }
    }

    @JvmStatic
    @BindingAdapter("bindVisible")
    fun setVisibleState(view: View, visible: Boolean) {
        // Only VISIBLE counts as shown. Binding false leaves an INVISIBLE view as it is, and
        // binding true makes an INVISIBLE or GONE view VISIBLE.
        if ((view.visibility == View.VISIBLE) != visible) {
            if (view is RecyclerView && view.isAnimating) {
                // The change is deferred to the item animator as in setInvisibleState, with
                // GoneOnAnimationFinish as the listener.
                view.itemAnimator?.isRunning(GoneOnAnimationFinish(view, visible))
            } else {
                view.visibility = if (visible) View.VISIBLE else View.GONE
            }
        }
    }

    // The adapters above under the names the binding classes call them by.
    @JvmStatic fun setOnClick(view: View, interval: Int, listener: View.OnClickListener?) = setClickListenerWithInterval(view, interval, listener)
    @JvmStatic fun onClick(view: View, interval: Int, listener: View.OnClickListener?) = setClickListenerWithInterval(view, interval, listener)
    @JvmStatic fun bindClick(view: View, interval: Int, listener: View.OnClickListener?) = setClickListenerWithInterval(view, interval, listener)
    @JvmStatic fun setOnClickListener(view: View, interval: Int, listener: View.OnClickListener?) = setClickListenerWithInterval(view, interval, listener)
    @JvmStatic fun setClickCallback(view: View, interval: Int, listener: View.OnClickListener?) = setClickListenerWithInterval(view, interval, listener)
    @JvmStatic fun setVisible(view: View, visible: Boolean) = setVisibleState(view, visible)
    @JvmStatic fun bindVisible(view: View, visible: Boolean) = setVisibleState(view, visible)
    @JvmStatic fun isVisible(view: View, visible: Boolean) = setVisibleState(view, visible)
    @JvmStatic fun setTextState(view: View, selected: Boolean) = setSelectedState(view, selected)
    @JvmStatic fun setEnabled(view: View, enabled: Boolean) = setViewEnabled(view, enabled)
    @JvmStatic fun bindEnabled(view: View, enabled: Boolean) = setViewEnabled(view, enabled)
    @JvmStatic fun viewEnable(view: View, enabled: Boolean) = setViewEnabled(view, enabled)
    @JvmStatic fun setEnabledState(view: View, enabled: Boolean) = setViewEnabled(view, enabled)
    @JvmStatic fun bindSelected(view: View, selected: Boolean) = setSelectedState(view, selected)
    @JvmStatic fun setVipState(view: View, selected: Boolean) = setSelectedState(view, selected)
    @JvmStatic fun applyToggleState(view: View, selected: Boolean) = setSelectedState(view, selected)
    @JvmStatic fun bindExpanded(view: View, selected: Boolean) = setSelectedState(view, selected)
    @JvmStatic fun bindTextState(view: View, selected: Boolean) = setSelectedState(view, selected)
    @JvmStatic fun bindImageState(view: View, selected: Boolean) = setSelectedState(view, selected)
    @JvmStatic fun bindHighlightBackground(view: View, selected: Boolean) = setSelectedState(view, selected)
    @JvmStatic fun bindHighlightTextColor(view: View, selected: Boolean) = setSelectedState(view, selected)
    @JvmStatic fun applyToggleStyle(textView: TextView, bold: Boolean) = setTextBold(textView, bold)
    @JvmStatic fun bindExpandedState(textView: TextView, bold: Boolean) = setTextBold(textView, bold)
    @JvmStatic fun setStrikeThrough(textView: TextView) = toggleCenterLine(textView)
    @JvmStatic fun loadImage(imageView: ImageView, imageUrl: String?, resId: Int?) = loadImageWithOptions(imageView, imageUrl, resId)
    @JvmStatic fun bindImage(imageView: ImageView, imageUrl: String?, resId: Int?) = loadImageWithOptions(imageView, imageUrl, resId)
    @JvmStatic fun setImageResource(imageView: ImageView, resId: Int) = setImageResourceId(imageView, resId)
    @JvmStatic fun setRefreshing(view: SwipeRefreshLayout, refreshing: Boolean) = setRefreshingState(view, refreshing)
    @JvmStatic fun setOnRefresh(view: SwipeRefreshLayout, listener: SwipeRefreshLayout.OnRefreshListener?) = setRefreshListener(view, listener)
    /**
     * All seven of these names take the adapter and the data together, so calling one with a null
     * adapter clears the RecyclerView's adapter.
     */
    @JvmStatic fun bindAdapter(view: RecyclerView, adapter: RecyclerView.Adapter<*>?, data: List<Any?>?) = bindAdapterAndData(view, adapter, data)
    @JvmStatic fun bindData(view: RecyclerView, adapter: RecyclerView.Adapter<*>?, data: List<Any?>?) = bindAdapterAndData(view, adapter, data)
    @JvmStatic fun setAdapter(view: RecyclerView, adapter: RecyclerView.Adapter<*>?, data: List<Any?>?) = bindAdapterAndData(view, adapter, data)
    @JvmStatic fun setAdapterData(view: RecyclerView, adapter: RecyclerView.Adapter<*>?, data: List<Any?>?) = bindAdapterAndData(view, adapter, data)
    @JvmStatic fun bindList(view: RecyclerView, adapter: RecyclerView.Adapter<*>?, data: List<Any?>?) = bindAdapterAndData(view, adapter, data)
    @JvmStatic fun setItems(view: RecyclerView, adapter: RecyclerView.Adapter<*>?, data: List<Any?>?) = bindAdapterAndData(view, adapter, data)
    @JvmStatic fun setRecyclerData(view: RecyclerView, adapter: RecyclerView.Adapter<*>?, data: List<Any?>?) = bindAdapterAndData(view, adapter, data)
    /**
     * The arguments map by position: set goes to setNavPadding, add to addNavPadding and margin to
     * addNavMargin.
     */
    @JvmStatic fun setInsetsPadding(view: View, set: Boolean, add: Boolean, margin: Boolean) = applyNavBarInsets(view, set, add, margin)
    @JvmStatic fun ripple(view: View, set: Boolean, add: Boolean, margin: Boolean) = applyNavBarInsets(view, set, add, margin)
    /**
     * These six names map their arguments by position onto applyStatusBarInsets in the same way;
     * none of them reaches the navigation-bar code.
     */
    @JvmStatic fun applyInsets(view: View, set: Boolean, add: Boolean, margin: Boolean) = applyStatusBarInsets(view, set, add, margin)
    @JvmStatic fun applyInsetsMargin(view: View, set: Boolean, add: Boolean, margin: Boolean) = applyStatusBarInsets(view, set, add, margin)
    @JvmStatic fun applyInsetsPadding(view: View, set: Boolean, add: Boolean, margin: Boolean) = applyStatusBarInsets(view, set, add, margin)
    @JvmStatic fun applyRootInsets(view: View, set: Boolean, add: Boolean, margin: Boolean) = applyStatusBarInsets(view, set, add, margin)
    @JvmStatic fun applySystemBarPadding(view: View, set: Boolean, add: Boolean, margin: Boolean) = applyStatusBarInsets(view, set, add, margin)
    @JvmStatic fun applyWindowInsets(view: View, set: Boolean, add: Boolean, margin: Boolean) = applyStatusBarInsets(view, set, add, margin)
}

/** BindingAdapters under the name some binding classes give it. */
object BindingUtils {
    @JvmStatic fun setEnabled(view: View, enabled: Boolean) = BindingAdapters.setViewEnabled(view, enabled)
    @JvmStatic fun setVisible(view: View, visible: Boolean) = BindingAdapters.setVisibleState(view, visible)
    @JvmStatic fun setOnClick(view: View, interval: Int, listener: View.OnClickListener?) = BindingAdapters.setClickListenerWithInterval(view, interval, listener)
    @JvmStatic fun setImage(imageView: ImageView, resId: Int) = BindingAdapters.setImageResourceId(imageView, resId)
}
