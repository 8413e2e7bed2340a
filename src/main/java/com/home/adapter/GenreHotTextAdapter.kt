/*
 * Shows each genre as a line of text: bind casts the row to ItemHomeHotTextBinding and puts the
 * item's name into its text view, or null when the item is missing.
 */
package com.home.adapter

import androidx.databinding.ViewDataBinding
import com.app.R
import com.app.databinding2.ItemHomeHotTextBinding
import com.norvonor.base.adapter.BaseListAdapter
import com.norvonor.base.adapter.BindingViewHolder
import com.common.bean.GenreBean

class GenreHotTextAdapter : BaseListAdapter<GenreBean, ViewDataBinding>(R.layout.item_home_hot_text, GenreBean.DIFF_CALLBACK) {
    override fun bind(holder: BindingViewHolder<ViewDataBinding>, binding: ViewDataBinding, item: GenreBean, position: Int) {
        binding as ItemHomeHotTextBinding
        binding.textView.text = item?.name
    }
}
