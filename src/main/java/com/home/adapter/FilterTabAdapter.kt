/*
 * Shows a horizontal row of filter tabs whose items may be Pair, GenreBean or CountryBean, with
 * the label taken from each type. One tab at a time is highlighted by position through
 * selectedIndex, which starts at 0 and is moved with setSelectedIndex. Every row uses the same
 * layout and reports the view type given at construction.
 */
package com.home.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.app.R
import com.app.databinding2.TabFilterBinding
import com.norvonor.base.adapter.BindingViewHolder
import com.norvonor.base.adapter.SimpleListAdapter
import com.common.bean.CountryBean
import com.common.bean.GenreBean

class FilterTabAdapter(private val itemViewType: Int) : SimpleListAdapter<Any>(DIFF_CALLBACK) {
    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Any>() {
            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                // Items of different types, or of any type not listed, are never equal, so such a
                // change becomes a remove and an insert.
                return if (oldItem is Pair<*, *> && newItem is Pair<*, *>) {
                    oldItem.first == newItem.first && oldItem.second == newItem.second
                } else if (oldItem is GenreBean && newItem is GenreBean) {
                    oldItem.id == newItem.id && oldItem.name == newItem.name
                } else if (oldItem is CountryBean && newItem is CountryBean) {
                    oldItem == newItem
                } else false
            }

            override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                return if (oldItem is Pair<*, *> && newItem is Pair<*, *>) {
                    // A Pair's identity is its first value; a change to only the second value
                    // counts as a content change of the same item.
                    oldItem.first == newItem.first
                } else if (oldItem is GenreBean && newItem is GenreBean) {
                    oldItem.id == newItem.id
                } else if (oldItem is CountryBean && newItem is CountryBean) {
                    // Countries are matched by code but compared for content with their own
                    // equals.
                    oldItem.code == newItem.code
                } else false
            }
        }
    }


    override fun bind(
        holder: BindingViewHolder<ViewDataBinding>, binding: ViewDataBinding, item: Any, position: Int
    ) {
        if (item == null) return
        (binding as? TabFilterBinding)?.apply {
            // The highlight follows the position, not the item, so it stays on the same slot when
            // the list changes.
            setFlag(position == selectedIndex)
            if (item is Pair<*, *>) {
                // For a Pair, only the first value is shown.
                text.text = item.first.toString()
            } else if (item is GenreBean) {
                text.text = item.name
            } else if (item is CountryBean) {
                text.text = item.name
            }
        }
    }

    private var selectedIndex = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ViewDataBinding> {
        // Every view type inflates tab_filter.
        return create(parent, R.layout.tab_filter)
    }

    override fun getItemViewType(position: Int): Int {
        return itemViewType
    }

    /**
     * Rebinds just the old and new tabs; choosing the tab already selected does nothing.
     */
    fun setSelectedIndex(position: Int) {
        val oldIndex = selectedIndex
        if (position != oldIndex) {
            this.selectedIndex = position
            notifyItemChanged(oldIndex)
            notifyItemChanged(selectedIndex)
        }
    }
}
