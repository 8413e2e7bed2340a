/*
 * Base for paged movie lists that inflate a single layout for every row. onCreateViewHolder
 * inflates layoutId, sets a lifecycle owner and attaches click and long-click listeners;
 * onBindViewHolder pushes the MovieBean into the binding class chosen by the adapter's viewType.
 * Both are final, so subclasses only supply the layout, the diff callback and the listeners.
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
import com.app.databinding2.MovieItemBinding
import com.app.databinding2.ItemTopicBinding
import com.norvonor.util.ktx.setOnDebounceClickListener
import com.common.bean.MovieBean
import com.home.adapter.TypedContentAdapter

abstract class LayoutPagingAdapter<D : Any, B : ViewDataBinding>
    (@LayoutRes val layoutId: Int, diffCallback: DiffUtil.ItemCallback<D>) :
    PagingDataAdapter<D, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * Holds the callbacks a subclass or caller sets for item clicks and long clicks.
     */
    var clickListener: ((v: View, item: D?, position: Int) -> Unit)? = null
    var longClickListener: ((View, D?, position: Int) -> Boolean)? = null

    /**
     * Works only when this adapter is a TypedContentAdapter holding MovieBean items; otherwise the
     * casts below throw ClassCastException.
     */
    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as BindingViewHolder<ViewDataBinding>
        val binding = holder.binding
        // An out-of-range position or other lookup failure gives a null item.
        val item = try {
            getItem(position)
        } catch (e: Throwable) {
            null
        }

        // viewType 0 expects layoutId to inflate ItemTopicBinding, any other value
        // MovieItemBinding; a mismatch fails with ClassCastException.
        when ((this as TypedContentAdapter).viewType) {
            0 -> {
                // A null item leaves the binding's current movie unchanged.
                if (item != null) (binding as ItemTopicBinding).movie = item as MovieBean
            }
            else -> {
                if (item != null) (binding as MovieItemBinding).setMovie(item as MovieBean)
            }
        }
        // Flushes pending bindings so the row is drawn with the new movie.
        holder.binding.executePendingBindings()
    }

    /**
     * The viewType argument is unused here: every row inflates layoutId.
     */
    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = BindingViewHolder(
            DataBindingUtil.inflate<B>(
                LayoutInflater.from(parent.context), layoutId, parent, false
            ).also {
                // Uses the fragment's view lifecycle when one encloses the parent, else the
                // AppCompatActivity; otherwise no owner is set.
                try {
                    it.lifecycleOwner = parent.findFragment<Fragment>().viewLifecycleOwner
                } catch (e: Exception) {
                    val context = parent.context
                    if (context is AppCompatActivity) {
                        it.lifecycleOwner = context
                    }
                }
            })

        // Both listeners receive this adapter, the holder and 1.
        holder.binding.root.setOnDebounceClickListener(500, ItemClickListener(this, holder, 1))
        holder.binding.root.setOnLongClickListener(ItemLongClickListener(this, holder, 1))
        return holder
    }
}
