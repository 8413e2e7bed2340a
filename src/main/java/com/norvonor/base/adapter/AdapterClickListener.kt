/*
 * Routes a click on a list or banner item to the right adapter callback, choosing the branch from
 * kind and reading the clicked item through payload. Kind 0 serves DataBindingPagingAdapter rows,
 * kind 1 serves BannerPagerAdapter pages and kind 2 serves TopicAdapter rows. The adapter and
 * payload are cast to the types each kind expects, so a mismatched pair fails with
 * ClassCastException on click.
 */
package com.norvonor.base.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.common.bean.MovieBean
import com.home.adapter.BannerPagerAdapter
import com.home.adapter.TopicAdapter

/**
 * payload is a BindingViewHolder for kinds 0 and 2, a MovieBean for kind 1, and a
 * RecyclerView.ViewHolder for any other kind.
 */
class AdapterClickListener(
    val adapter: RecyclerView.Adapter<*>,
    val payload: Any,
    val kind: Int
) : View.OnClickListener {

    /**
     * Builds a kind 2 listener that keeps the holder as payload.
     */
    constructor(v: BindingViewHolder<*>, adapter: TopicAdapter) : this(adapter, v, 2)

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                adapter as DataBindingPagingAdapter<Any>
                val vh = payload as BindingViewHolder<*>

                // Position is read at click time rather than at creation, so a recycled holder
                // reports its current row.
                adapter.itemClickListener?.let {
                    val position = vh.bindingAdapterPosition
                    val item = adapter.getItemAt(position)
                    // If the view type cannot be read, 0 is passed instead.
                    val vt = try {
                        adapter.getItemViewType(position)
                    } catch (e: Throwable) {
                        0
                    }
                    it(v, item, position, vt)
                }
            }
            1 -> {
                adapter as BannerPagerAdapter
                adapter.onItemClick(payload as MovieBean)
            }
            2 -> {
                val vh = payload as BindingViewHolder<*>
                adapter as TopicAdapter
                val position = vh.bindingAdapterPosition
                // Takes the second entry of the item's hotTextList; a short list, a null item or a
                // non-MovieBean item all end here as null.
                val bean = try {
                    val item = adapter.getItem(position) as MovieBean
                    item.hotTextList?.get(1)
                } catch (e: Throwable) {
                    null
                }

                // A null result means no click is reported.
                if (bean != null) {
                    adapter.clickListener?.invoke(v, bean, position)
                }
            }
            else -> {
                // The banner's own item click (it hands the item's data and position to its OnBannerListener)
                (payload as RecyclerView.ViewHolder).itemView.performClick()
            }
        }
    }

}
