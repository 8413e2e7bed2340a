/*
 * Click listener shared by several adapters; kind picks how the clicked row's item is read: 0 from
 * a BaseListAdapter via getItem, 1 from a LayoutPagingAdapter via peek, anything else from a
 * TopicAdapter. The position comes from bindingAdapterPosition at click time, so it follows moves
 * made after binding. Failed lookups give a null item instead of throwing.
 */
package com.norvonor.base.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.home.adapter.TopicAdapter
import com.common.bean.MovieBean

/** The callers' other name for this class (its (holder, TopicAdapter) constructor). */
typealias HolderClickListener = ItemClickListener

class ItemClickListener(
    val adapter: RecyclerView.Adapter<*>,
    val holder: BindingViewHolder<*>,
    val kind: Int
) :
    View.OnClickListener {

    /**
     * Fixes kind at 2, which reaches the TopicAdapter branch.
     */
    constructor(holder: BindingViewHolder<*>, adapter: TopicAdapter) : this(adapter, holder, 2)

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                adapter as BaseListAdapter<Any?, *>
                adapter.clickListener?.invoke(
                    v,
                    kotlin.runCatching {
                        // A holder already removed reports position -1; getItem then throws and
                        // the listener receives a null item.
                        adapter.getItem(holder.bindingAdapterPosition)
                    }.getOrNull(),
                    holder.bindingAdapterPosition
                )
            }
            1 -> {
                adapter as LayoutPagingAdapter<Any?, *>
                adapter.clickListener?.invoke(
                    v,
                    kotlin.runCatching {
                        adapter.peek(holder.bindingAdapterPosition)
                    }.getOrNull(),
                    holder.bindingAdapterPosition
                )
            }
            else -> {
                adapter as TopicAdapter
                val pos = holder.bindingAdapterPosition
                // Takes the first hotTextList entry. A non-MovieBean item, a null list or an empty
                // list yields null, and the click is dropped without calling the listener.
                val item = kotlin.runCatching {
                    (adapter.getItem(pos) as MovieBean).hotTextList?.get(0)
                }.getOrNull()
                item?.let {
                    adapter.clickListener?.invoke(v, it, pos)
                }
            }
        }

    }
}
