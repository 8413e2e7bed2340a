package com.app.adapter.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.R
import com.app.databinding2.IndexNameBindingImpl
import com.app.databinding2.RecyclerTitleBinding
import com.common.bean.SearchHotBean
import com.common.bean.SearchHotItemBean
import com.norvonor.base.adapter.BaseListAdapter
import com.norvonor.base.adapter.BindingViewHolder

/**
 * Hot searches: one titled section (item_search_hot_parent) per non-empty list of [searchHot],
 * each a numbered list of titles (item_search_hot). A tap hands the item to [clickListener].
 */
class SearchHotAdapter : RecyclerView.Adapter<BindingViewHolder<RecyclerTitleBinding>>() {
    var searchHot: SearchHotBean? = null
    var clickListener: ((SearchHotItemBean) -> Unit)? = null

    private val sections
        get() = searchHot?.let {
            listOf(
                R.string.popular_search to it.search, R.string.movie_type_movie to it.movie,
                R.string.movie_type_tv to it.tv, R.string.search_hot_anime to it.anima
            )
        }.orEmpty().filter { it.second.isNotEmpty() }

    override fun getItemCount() = sections.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BindingViewHolder(
        DataBindingUtil.inflate<RecyclerTitleBinding>(
            LayoutInflater.from(parent.context), R.layout.item_search_hot_parent, parent, false
        )
    ).apply {
        binding.recyclerView.layoutManager = LinearLayoutManager(parent.context)
        binding.recyclerView.adapter = ItemAdapter()
    }

    override fun onBindViewHolder(holder: BindingViewHolder<RecyclerTitleBinding>, position: Int) {
        val (title, list) = sections[position]
        holder.binding.textView.setText(title)
        (holder.binding.recyclerView.adapter as ItemAdapter).submitList(list)
    }

    private inner class ItemAdapter :
        BaseListAdapter<SearchHotItemBean, IndexNameBindingImpl>(R.layout.item_search_hot, SearchHotItemBean.diffCallback) {
        init {
            clickListener = { _, item, _ -> this@SearchHotAdapter.clickListener?.invoke(item) }
        }

        override fun bind(holder: BindingViewHolder<IndexNameBindingImpl>, binding: IndexNameBindingImpl, item: SearchHotItemBean, position: Int) {
            binding.titleText.text = (position + 1).toString()
            binding.contentText.text = item.title
        }
    }
}
