package com.app.adapter.search

import com.app.R
import com.app.databinding2.TextBinding
import com.common.bean.SearchHistoryBean
import com.norvonor.base.adapter.BaseListAdapter
import com.norvonor.base.adapter.BindingViewHolder

/**
 * Search history tags (item_search_history): each row shows the stored keyword.
 */
class SearchHistoryAdapter :
    BaseListAdapter<SearchHistoryBean, TextBinding>(R.layout.item_search_history, SearchHistoryBean.differCallback) {
    override fun bind(holder: BindingViewHolder<TextBinding>, binding: TextBinding, item: SearchHistoryBean, position: Int) {
        binding.title.text = item.name
    }
}
