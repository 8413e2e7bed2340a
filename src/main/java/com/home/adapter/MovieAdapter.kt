/*
 * Lists movies, where each item's itemType chooses between a clickable movie row and an ad row. A
 * missing item counts as type 3. Type 3 inflates item_movie with clicks enabled; every other type
 * inflates the vertical ad layout without them.
 */
package com.home.adapter

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.app.R
import com.app.databinding2.MovieItemBinding
import com.norvonor.base.adapter.BindingViewHolder
import com.norvonor.base.adapter.SimpleListAdapter
import com.common.bean.MovieBean

class MovieAdapter() : SimpleListAdapter<MovieBean>(diffCallback = MovieBean.DIFF_CALLBACK) {
    override fun bind(holder: BindingViewHolder<ViewDataBinding>, binding: ViewDataBinding, item: MovieBean, position: Int) {
        // Ad rows stay as inflated, since only a MovieItemBinding is filled.
        if (item != null && binding is MovieItemBinding) binding.setMovie(item)
    }

    override fun getItemViewType(position: Int): Int = getItemSafe(position)?.itemType ?: 3

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): BindingViewHolder<ViewDataBinding> {
        return create(
            parent = parent,
            layoutId = if (i == 3) R.layout.item_movie else R.layout.item_movie_vertical_ad,
            clickEnabled = i == 3
        )
    }
}
