package com.app.adapter.search

import com.app.R
import com.app.databinding2.SingleTextAltBinding
import com.common.bean.MovieBean
import com.norvonor.base.adapter.BaseListAdapter
import com.norvonor.base.adapter.BindingViewHolder

/**
 * Titles suggested while typing (item_search_preview).
 */
class SearchPreviewAdapter :
    BaseListAdapter<MovieBean, SingleTextAltBinding>(R.layout.item_search_preview, MovieBean.DIFF_CALLBACK) {
    override fun bind(holder: BindingViewHolder<SingleTextAltBinding>, binding: SingleTextAltBinding, item: MovieBean, position: Int) {
        binding.label.text = item.title
    }
}
