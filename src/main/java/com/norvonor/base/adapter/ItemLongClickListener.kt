/*
 * Long-click version of ItemClickListener: kind 0 reads the item from a BaseListAdapter, and any
 * other value reads it from a LayoutPagingAdapter via peek. It returns the listener's result, or
 * false when no listener is set, so the press is then not consumed.
 */
package com.norvonor.base.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemLongClickListener(
    val adapter: RecyclerView.Adapter<*>,
    val holder: BindingViewHolder<*>,
    val kind:Int
) : View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
        when (kind) {
            0 -> {
                adapter as BaseListAdapter<Any?, *>
                return adapter.longClickListener?.invoke(
                    v,
                    kotlin.runCatching {
                        adapter.getItem(holder.bindingAdapterPosition)
                    }.getOrNull(),
                    holder.bindingAdapterPosition
                ) ?: false
            }
            else -> {
                adapter as LayoutPagingAdapter<Any?, *>
                return adapter.longClickListener?.invoke(
                    v,
                    kotlin.runCatching {
                        adapter.peek(holder.bindingAdapterPosition)
                    }.getOrNull(),
                    holder.bindingAdapterPosition
                ) ?: false
            }
        }
    }
}
