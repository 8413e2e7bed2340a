package com.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import com.app.R
import com.app.databinding2.ItemMovieListBinding
import com.common.bean.MovieBean
import com.norvonor.base.adapter.BindingViewHolder
import com.norvonor.util.ktx.setOnDebounceClickListener

/**
 * Movie rows (item_movie_list) that can be picked several at a time. Outside multi-select a tap
 * opens the movie through [clickListener]; inside it a tap toggles the row and reports it through
 * [checkedChangeListener]. Raising [checkedCount] and notifying checks every row (select all).
 */
class MovieSelectAdapter(
    private val showAvatar: Boolean,
    private val showEditMode: Boolean,
    private val clickListener: (MovieBean, Int) -> Unit,
    private val checkedChangeListener: (MovieBean, Boolean, Int) -> Unit
) : ListAdapter<MovieBean, BindingViewHolder<ItemMovieListBinding>>(MovieBean.DIFF_CALLBACK) {

    private val checkedIds = HashSet<Int>()
    private var appliedCheckedCount = 0
    private var applyingSelectAll = false

    /** The number of select-all requests; a new value is applied on the next bind. */
    @JvmField
    var checkedCount = 0

    /** Leaving multi-select unchecks every row. */
    var multiSelectMode = false
        set(value) {
            if (field == value) return
            field = value
            if (!value) checkedIds.clear()
            if (!applyingSelectAll) notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ItemMovieListBinding> {
        val holder = BindingViewHolder(
            DataBindingUtil.inflate<ItemMovieListBinding>(LayoutInflater.from(parent.context), R.layout.item_movie_list, parent, false)
        )
        holder.binding.root.setOnDebounceClickListener(500, View.OnClickListener {
            val position = holder.bindingAdapterPosition
            val item = runCatching { getItem(position) }.getOrNull() ?: return@OnClickListener
            if (showEditMode && multiSelectMode) {
                val checked = checkedIds.add(item.id) || !checkedIds.remove(item.id)
                notifyItemChanged(position)
                checkedChangeListener(item, checked, position)
            } else clickListener(item, position)
        })
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ItemMovieListBinding>, position: Int) {
        if (checkedCount != appliedCheckedCount) {
            appliedCheckedCount = checkedCount
            applyingSelectAll = true
            multiSelectMode = true
            applyingSelectAll = false
            currentList.forEach { checkedIds.add(it.id) }
        }
        val item = getItem(position)
        holder.binding.setMovie(item)
        holder.binding.coverImage.visibility = if (showAvatar) View.VISIBLE else View.GONE
        holder.binding.root.findViewById<ImageView>(R.id.imgRadio)?.apply {
            visibility = if (showEditMode && multiSelectMode) View.VISIBLE else View.GONE
            isSelected = item.id in checkedIds
        }
        holder.binding.executePendingBindings()
    }
}
