/*
 * ListAdapter base that inflates one data-binding item layout per view holder, gives it a
 * lifecycle owner, wires debounced item clicks through ItemClickListener, and leaves filling each
 * row to bind. clickEnabled and longClickEnabled are fixed vals, true and false, so only the click
 * listener is ever attached. Non-empty lists are copied before submission because ListAdapter
 * skips a list that is the same instance as the current one.
 */
package com.norvonor.base.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.norvonor.util.ktx.setOnDebounceClickListener

abstract class BaseListAdapter<D, B : ViewDataBinding>(
    val layoutId: Int,
    diffCallback: DiffUtil.ItemCallback<D>
) : ListAdapter<D, BindingViewHolder<B>>(diffCallback) {

    /**
     * If this is false, [onCreateViewHolder] will not set a click listener on the item root.
     */
    val clickEnabled = true
    val longClickEnabled = false

    open var clickListener: ((v: View, item: D, position: Int) -> Unit)? = null
    var longClickListener: ((v: View, item: D, position: Int) -> Boolean)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<B> {
        val d = DataBindingUtil.inflate<B>(
            LayoutInflater.from(parent.context),
            layoutId,
            parent,
            false
        )
        try {
            // findFragment throws when the parent is not inside a fragment's view. The catch then
            // falls back to the activity, and if the context is not an AppCompatActivity no
            // lifecycle owner is set.
            val context = parent.findFragment<Fragment>().viewLifecycleOwner
            d.lifecycleOwner = context
        } catch (e: Exception) {
            // 找不到 fragment 时改用所在的 Activity
            if (parent.context is AppCompatActivity) {
                d.lifecycleOwner = (parent.context as AppCompatActivity?)!!
            }
        }
        val holder = BindingViewHolder(d)
        if (clickEnabled) {
            // Clicks within 500 ms are debounced, and kind 0 selects the BaseListAdapter branch of
            // ItemClickListener.
            holder.binding.root.setOnDebounceClickListener(500, ItemClickListener(this, holder,0))
        }
        if (longClickEnabled) {
            holder.binding.root.setOnLongClickListener(ItemLongClickListener(this, holder,0))
        }
        return holder
    }

    @Suppress("UNCHECKED_CAST")
    final override fun onBindViewHolder(holder: BindingViewHolder<B>, position: Int) {
        // An out-of-range position makes getItem throw; runCatching turns that into null, which is
        // passed to bind as the item.
        bind(holder, holder.binding, kotlin.runCatching {
            getItem(position)
        }.getOrNull() as D, position)
        // Applies the bound values now rather than on the next frame, so the row is measured with
        // its data.
        holder.binding.executePendingBindings()
    }

    /**
     * 供条目点击监听读取数据
     */
    public override fun getItem(position: Int): D = super.getItem(position)

    /**
     * Submits a new list to be diffed, and displayed.
     */
    final override fun submitList(list: List<D>?) {
        // Null or empty input is passed through unchanged, and anything else goes in as a fresh
        // ArrayList.
        if (list.isNullOrEmpty()) {
            super.submitList(list)
        } else {
            super.submitList(ArrayList(list))
        }
    }

    abstract fun bind(holder: BindingViewHolder<B>, binding: B, item: D, position: Int)
}
