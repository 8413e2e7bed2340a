/*
 * Paging adapter for MovieBean rows that chooses a layout from each item's itemType and binds
 * movies into MovieItemBinding layouts.
 */
package com.ads.adapter

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.ads.R
import com.app.databinding.MovieItemBinding
import com.norvonor.base.adapter.BindingViewHolder
import com.norvonor.base.adapter.DataBindingPagingAdapter
import com.common.bean.MovieBean

class MovieAdapter :
DataBindingPagingAdapter<MovieBean>(MovieBean.Companion.DIFF_CALLBACK) {
override fun onCreateViewHolder(
parent: ViewGroup,
viewType: Int
): RecyclerView.ViewHolder {
// Type 7 gets the horizontal ad layout and all other types get item_home_a; the flag argument is
// true only for type 3.
return createViewHolder(
    parent,
    if (viewType == 7) R.layout.item_movie_horizontal_ad_a else R.layout.item_home_a,
    viewType == 3
)
}

override fun bindItem(holder: BindingViewHolder<ViewDataBinding>, binding: ViewDataBinding, item: MovieBean?, position: Int) {
val movie = item
if (movie != null && binding is MovieItemBinding) {
binding.setMovie(movie)
}
}

override fun getItemViewType(position: Int): Int {
// A null item maps to type 3.
val item = getItemAt(position) as MovieBean?
return if (item != null) item.itemType else 3
}
}
