/*
 * ListAdapter base for rows of any binding type: subclasses call create from onCreateViewHolder
 * with a layout of their choice, and bind fills each row. create inflates the row, sets a
 * lifecycle owner (the enclosing fragment's view, or else the activity) and, unless clickEnabled
 * is false, adds a 500 ms debounced click listener from the home adapter package. Its listeners
 * take one more Int argument than those of BaseListAdapter.
 */
package com.norvonor.base.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.home.adapter.ItemClickListener as SimpleItemClickListener
import com.norvonor.util.ktx.setOnDebounceClickListener

abstract class SimpleListAdapter<D>(
    diffCallback: DiffUtil.ItemCallback<D>
) : ListAdapter<D, BindingViewHolder<ViewDataBinding>>(diffCallback) {
    fun create(
        parent: ViewGroup,
        @LayoutRes layoutId: Int,
        clickEnabled: Boolean = true,
        clicked: Boolean = false
    ):
        BindingViewHolder<ViewDataBinding> {
        val d = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            layoutId,
            parent,
            false
        )
        // Same fallback as in BaseListAdapter: if no fragment is found, the activity is used when
        // it is an AppCompatActivity.
        try {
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
            holder.binding.root.setOnDebounceClickListener(500, SimpleItemClickListener(this, holder))
        }
        return holder
    }

    @Suppress("UNCHECKED_CAST")
    final override fun onBindViewHolder(holder: BindingViewHolder<ViewDataBinding>, position: Int) {
        // An out-of-range position gives bind a null item instead of an exception.
        bind(holder, holder.binding, kotlin.runCatching {
            getItem(position)
        }.getOrNull() as D, position)
        holder.binding.executePendingBindings()
    }

    /**
     * Submits a new list to be diffed, and displayed.
     */
    override fun submitList(list: List<D>?) {
        // Copying gives ListAdapter a new instance, so it diffs even when the caller resubmits the
        // same list.
        if (list.isNullOrEmpty()) {
            super.submitList(list)
        } else {
            super.submitList(ArrayList(list))
        }
    }

    /**
     * Returns null for positions outside the current list, such as -1, where getItem would throw.
     */
    fun getItemSafe(position: Int): D? {
        return runCatching { super.getItem(position) }.getOrNull()
    }

    abstract fun bind(
        holder: BindingViewHolder<ViewDataBinding>,
        binding: ViewDataBinding,
        item: D,
        position: Int
    )

    open var clickListener: ((View, D, Int, Int) -> Unit)? = null

    var longClickListener: ((View, D, Int, Int) -> Boolean)? = null
}
