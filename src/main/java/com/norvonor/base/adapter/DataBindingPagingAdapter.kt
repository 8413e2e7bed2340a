/*
 * Gives paged RecyclerView lists a data-binding base. Subclasses call createViewHolder from their
 * own onCreateViewHolder to inflate a layout and optionally attach the item click listener, then
 * fill rows in bindItem. onBindViewHolder is final and fetches the item through getItemAt before
 * calling bindItem, so a failing lookup reaches bindItem as null.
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
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.norvonor.util.ktx.setOnDebounceClickListener

/**
 * [PagingDataAdapter] implementation that provide [DataBindingUtil], [DiffUtil.ItemCallback].
 * and [createViewHolder]/[bindItem] callback function.
 */
abstract class DataBindingPagingAdapter<D : Any>(diffCallback: DiffUtil.ItemCallback<D>) :
    PagingDataAdapter<D, RecyclerView.ViewHolder>(diffCallback) {
    /**
     * registered for item click events.
     */
    var itemClickListener: ((v: View, item: D?, position: Int, viewType: Int) -> Unit)? = null

    /**
     * registered for item long click events.
     */
    var itemLongClickListener: ((View, D?, position: Int, viewType: Int) -> Boolean)? = null


    /**
     * Inflates the given layout.
     *
     * @return A new ViewHolder that holds the inflated binding.
     */
    protected fun createViewHolder(
        parent: ViewGroup, @LayoutRes layoutRes: Int, listener: Boolean = true
    ): BindingViewHolder<ViewDataBinding> {
        // The binding's lifecycle owner is the enclosing fragment's view lifecycle when the parent
        // is inside a fragment, otherwise the activity if it is an AppCompatActivity; in any other
        // case no owner is set.
        val holder = BindingViewHolder(
            DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context), layoutRes, parent, false
            ).also {
                try {
                    it.lifecycleOwner = parent.findFragment<Fragment>().viewLifecycleOwner
                } catch (e: Exception) {
                    val context = parent.context
                    if (context is AppCompatActivity) {
                        it.lifecycleOwner = context
                    }
                }
            })

        // Passing listener = false leaves the row without a click handler; otherwise clicks go
        // through a kind 0 AdapterClickListener to itemClickListener.
        if (listener) holder.binding.root.setOnDebounceClickListener(
            500, AdapterClickListener(this, holder, 0)
        )
        return holder
    }

    /**
     * Binds the item to its binding; implemented by subclasses.
     */
    protected abstract fun bindItem(
        holder: BindingViewHolder<ViewDataBinding>,
        binding: ViewDataBinding,
        item: D?,
        position: Int
    )

    /**
     * Final so every subclass binds through bindItem with the same item lookup and flush.
     */
    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as BindingViewHolder<ViewDataBinding>
        val binding = holder.binding
        val item = getItemAt(position)
        bindItem(holder, binding, item, position)
        // Applies the bindings now instead of on the next frame, so the row shows the new item
        // before it is measured and drawn.
        holder.binding.executePendingBindings()
    }

    /**
     * Any exception from getItem, such as an out-of-range position, yields null instead of
     * propagating.
     */
    fun getItemAt(position: Int): D? {
        return try {
            getItem(position)
        } catch (e: Throwable) {
            null
        }
    }
}
