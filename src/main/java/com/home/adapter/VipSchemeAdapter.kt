package com.home.adapter

import com.app.R
import com.app.databinding2.ItemVipSchemeBinding
import com.common.bean.VipSchemeBean
import com.norvonor.base.adapter.BaseListAdapter
import com.norvonor.base.adapter.BindingViewHolder

/**
 * B-side VIP plans (item_vip_scheme). One plan is chosen at a time: the first is chosen and
 * reported on its first bind, and a tap on another plan moves the choice and reports it.
 */
class VipSchemeAdapter(private val onSchemeSelected: (VipSchemeBean) -> Unit) :
    BaseListAdapter<VipSchemeBean, ItemVipSchemeBinding>(R.layout.item_vip_scheme, VipSchemeBean.differCallback) {

    private var selectedIndex = -1

    init {
        clickListener = { _, item, position ->
            if (position != selectedIndex) {
                val old = selectedIndex
                selectedIndex = position
                if (old >= 0) notifyItemChanged(old)
                notifyItemChanged(position)
                onSchemeSelected(item)
            }
        }
    }

    override fun bind(holder: BindingViewHolder<ItemVipSchemeBinding>, binding: ItemVipSchemeBinding, item: VipSchemeBean, position: Int) {
        if (selectedIndex == -1 && position == 0) {
            selectedIndex = 0
            onSchemeSelected(item)
        }
        binding.setVip(position == selectedIndex)
        binding.setScheme(item)
    }
}
