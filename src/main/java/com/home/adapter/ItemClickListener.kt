/*
 * Resolves a click on part of a list row into an item and a callback. The holder's
 * bindingAdapterPosition is read at click time, so the item matches what the row shows now. Each
 * lookup is wrapped, so a position with no item results in nothing being called.
 */
package com.home.adapter

import android.view.View
import androidx.recyclerview.widget.ListAdapter
import com.norvonor.base.adapter.BindingViewHolder
import com.norvonor.base.adapter.SimpleListAdapter
import com.common.bean.MovieBean

/**
 * Click types: 0 opens the genre of a topic, 1 opens the third movie of a topic,
 * anything else forwards the click to the listener of a [SimpleListAdapter].
 */
class ItemClickListener(private val holder: BindingViewHolder<*>, private val adapter: ListAdapter<*, *>, type: Int) : View.OnClickListener {
    private var clickType = type

    constructor(adapter: SimpleListAdapter<*>, holder: BindingViewHolder<*>) : this(holder, adapter, 2)

    override fun onClick(v: View) {
        when (clickType) {
            // Types 0 and 1 work only with a TopicAdapter; any other adapter makes the cast throw.
            0 -> (adapter as TopicAdapter).let {
                val position = holder.bindingAdapterPosition
                val movie = runCatching { (it.getItem(position) as MovieBean) }.getOrNull()
                movie?.genreBean?.let { genre -> it.onGenreClick(genre) }
            }

            1 -> (adapter as TopicAdapter).let {
                val position = holder.bindingAdapterPosition
                // Index 2 of the topic's hotTextList is the movie in the third slot; fewer than
                // three entries means no callback.
                val recommendMovie = runCatching { (it.getItem(position) as MovieBean).hotTextList?.getOrNull(2) }.getOrNull()
                // The topic row's position is passed, not a position within hotTextList.
                recommendMovie?.let { movie -> it.clickListener?.invoke(v, movie, position) }
            }

            else -> (adapter as SimpleListAdapter<*>).let {
                (it.clickListener as ((View, Any?, Int, Int) -> Unit)?)?.let { listener ->
                    val position = holder.bindingAdapterPosition
                    val any = it.getItemSafe(position)
                    // When the view type cannot be read, 0 is sent.
                    val type = runCatching { adapter.getItemViewType(position) }.getOrDefault(0)
                    listener.invoke(v, any, position, type)
                }
            }
        }
    }
}
