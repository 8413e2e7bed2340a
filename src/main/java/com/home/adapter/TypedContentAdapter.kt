package com.home.adapter

import androidx.databinding.ViewDataBinding
import com.app.R
import com.common.bean.MovieBean
import com.norvonor.base.adapter.LayoutPagingAdapter

/**
 * Paged movies in one of two row layouts: type 0 is the topic row (item_topic), any other type
 * the movie card (item_movie). LayoutPagingAdapter binds by [viewType].
 */
class TypedContentAdapter(type: Int) : LayoutPagingAdapter<MovieBean, ViewDataBinding>(
    if (type == 0) R.layout.item_topic else R.layout.item_movie, MovieBean.DIFF_CALLBACK
) {
    val viewType = type
}
