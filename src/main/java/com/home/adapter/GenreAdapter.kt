/*
 * Binds a genre list that mixes header rows (itemType 1) and entry rows. The item's type picks
 * both the layout and the binding used to fill in the name. submitList also records where each
 * itemType 2 entry sits, keyed by its groupIndex, in genrePositions.
 */
package com.home.adapter

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.app.R
import com.app.databinding2.ItemTitleBinding
import com.app.databinding2.SingleTextBinding
import com.norvonor.base.adapter.BindingViewHolder
import com.norvonor.base.adapter.SimpleListAdapter
import com.common.bean.GenreBean

class GenreAdapter : SimpleListAdapter<GenreBean>(GenreBean.DIFF_CALLBACK) {
    /**
     * Maps a groupIndex to the position of the itemType 2 row for that group; with several such
     * rows per group, the last one wins.
     */
    val genrePositions = LinkedHashMap<Int, Int>()

    override fun getItemViewType(position: Int): Int {
        return getItem(position).itemType
    }

    override fun bind(
        holder: BindingViewHolder<ViewDataBinding>,
        binding: ViewDataBinding,
        item: GenreBean,
        position: Int
    ) {
        when (getItemViewType(position)) {
            1 -> (binding as? ItemTitleBinding)?.apply {
                tvTitle.text = item?.name ?: ""
            }

            else -> (binding as? SingleTextBinding)?.apply {
                text.text = item?.name ?: ""
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ViewDataBinding> {
        // Type 1 uses item_category and every other type uses item_category_group.
        return create(
            parent,
            if (viewType == 1) R.layout.item_category
            else R.layout.item_category_group,
            viewType == 1
        )
    }

    override fun submitList(list: List<GenreBean>?) {
        // A null or empty list empties the position map before it is submitted.
        if (list.isNullOrEmpty()) {
            genrePositions.clear()
            super.submitList(list)
            return
        }
        var position = 0
        // For example, a list of [type 1, type 2 with group 0, type 2 with group 1] gives {0 → 1,
        // 1 → 2}.
        list.forEach {
            if (it.itemType == 2) {
                genrePositions[it.groupIndex] = position
            }
            position++
        }
        // Submitting a copy gives the base list adapter a new instance each time, so a caller
        // passing the same list again still gets it diffed.
        super.submitList(ArrayList(list))
    }
}
