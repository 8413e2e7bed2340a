package com.home.adapter

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.app.R
import com.app.databinding2.MovieItemBinding
import com.common.bean.MovieBean
import com.norvonor.base.adapter.BindingViewHolder
import com.norvonor.base.adapter.DataBindingPagingAdapter

/**
 * Paged movie cards (item_movie); rows of itemType 6 are the ad slots the repository inserts
 * (item_movie_vertical_ad), which take no click.
 */
class MovieListAdapter : DataBindingPagingAdapter<MovieBean>(MovieBean.DIFF_CALLBACK) {

    override fun getItemViewType(position: Int): Int =
        runCatching { peek(position)?.itemType }.getOrNull() ?: 3

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        createViewHolder(parent, if (viewType == 6) R.layout.item_movie_vertical_ad else R.layout.item_movie, viewType != 6)

    override fun bindItem(holder: BindingViewHolder<ViewDataBinding>, binding: ViewDataBinding, item: MovieBean?, position: Int) {
        if (item != null && binding is MovieItemBinding) binding.setMovie(item)
    }
}
