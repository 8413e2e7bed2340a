/*
 * Binds home category tabs, showing each HomeTabBean's title and an empty string when the title is
 * null.
 */
package com.home.adapter

import androidx.databinding.ViewDataBinding
import com.app.R
import com.app.databinding2.ItemHomeCategoryBinding
import com.norvonor.base.adapter.BaseListAdapter
import com.norvonor.base.adapter.BindingViewHolder
import com.common.bean.HomeTabBean

class HomeCategoryAdapter :
    BaseListAdapter<HomeTabBean, ViewDataBinding>(R.layout.item_home_category, HomeTabBean.differCallback) {
    override fun bind(
        holder: BindingViewHolder<ViewDataBinding>,
        binding: ViewDataBinding,
        item: HomeTabBean,
        position: Int
    ) {
        (binding as ItemHomeCategoryBinding).apply {
            textView.text = item?.title ?: ""
        }
    }
}
