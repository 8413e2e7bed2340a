/*
 * Shows topic rows, each with a cover, a title and three movie slots taken from the topic's
 * hotTextList. onCreateViewHolder attaches four debounced click targets per row, while bind only
 * fills data. Listeners are therefore made once per holder, and the ItemClickListener ones find
 * their item through the holder's position when clicked.
 */
package com.home.adapter

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.app.R
import com.app.databinding2.MovieDetailBinding
import com.norvonor.base.adapter.AdapterClickListener
import com.norvonor.base.adapter.BaseListAdapter
import com.norvonor.base.adapter.BindingViewHolder
import com.norvonor.base.adapter.HolderClickListener
import com.norvonor.util.ktx.setOnDebounceClickListener
import com.common.bean.GenreBean
import com.common.bean.MovieBean

class TopicAdapter(val onGenreClick: (GenreBean) -> Unit) : BaseListAdapter<MovieBean, ViewDataBinding>(R.layout.item_home_topic, MovieBean.DIFF_CALLBACK) {
    private val coverResIds = arrayOf(R.mipmap.img_home_topic_cover_1, R.mipmap.img_home_topic_cover_2, R.mipmap.img_home_topic_cover_3, R.mipmap.img_home_topic_cover_4)

    override fun bind(holder: BindingViewHolder<ViewDataBinding>, binding: ViewDataBinding, item: MovieBean, position: Int) {
        binding as MovieDetailBinding
        val list = item?.hotTextList
        // Covers cycle through the four images by position, so position 5 uses index 1.
        binding.setIndex(coverResIds[position % coverResIds.size])
        binding.setTitle(item?.title)
        // Slots 0, 1 and 2 show list entries 0, 1 and 2; a missing entry is set as null.
        binding.setMovie(list?.getOrNull(0))
        binding.setRecommendMovie(list?.getOrNull(1))
        binding.setHotMovie(list?.getOrNull(2))
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): BindingViewHolder<ViewDataBinding> {
        val viewHolder = super.onCreateViewHolder(parent, i)
        val binding = viewHolder.binding as MovieDetailBinding
        // tvCount opens the topic's genre through onGenreClick, and layoutRight sends the third
        // movie to clickListener; layoutLeft and layoutCenter use the base adapter's listener
        // classes.
        binding.tvCount.setOnDebounceClickListener(500, listener = ItemClickListener(viewHolder, this, 0))
        binding.layoutLeft.root.setOnDebounceClickListener(500, listener = AdapterClickListener(viewHolder, this))
        binding.layoutCenter.root.setOnDebounceClickListener(500, listener = HolderClickListener(viewHolder, this))
        binding.layoutRight.root.setOnDebounceClickListener(500, listener = ItemClickListener(viewHolder, this, 1))
        return viewHolder
    }
}
