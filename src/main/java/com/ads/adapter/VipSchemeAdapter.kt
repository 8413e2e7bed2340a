/*
 * List adapter for VipSchemeBean rows that keeps one selected row and reports each new choice
 * through onSchemeSelected. Until anything is selected, the first bind of row 0 selects it; after
 * that, bind sets each row's selected flag from selectedIndex. A click flips the clicked binding
 * at once and rebinds the old row so that bind clears it.
 */
package com.ads.adapter

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.ads.R
import com.app.databinding.VipSchemeItemBinding
import com.norvonor.base.adapter.BaseListAdapter
import com.norvonor.base.adapter.BindingViewHolder
import com.common.bean.VipSchemeBean

class VipSchemeAdapter(private val onSchemeSelected: (VipSchemeBean) -> Unit) :
BaseListAdapter<VipSchemeBean, VipSchemeItemBinding>(R.layout.item_vip_scheme_a, VipSchemeBean.differCallback) {
/**
 * -1 means nothing is selected yet, and bind then makes row 0 the default.
 */
private var selectedIndex = -1

private val schemeClickListener: (View, VipSchemeBean?, Int) -> Unit = { v: View, `data`: VipSchemeBean?, position: Int ->
if (`data` != null) {
val selectItemBinding = DataBindingUtil.findBinding<VipSchemeItemBinding>(v)
if (selectItemBinding != null) {
// Clicking the row that is already selected does nothing, so onSchemeSelected is not called again.
if (selectItemBinding.selected != true) {
selectItemBinding.selected = true
val tempSelectedIndex = selectedIndex
selectedIndex = position
notifyItemChanged(tempSelectedIndex)
onSchemeSelected(`data`)
}
}
}
}

override fun bind(holder: BindingViewHolder<VipSchemeItemBinding>, binding: VipSchemeItemBinding, item: VipSchemeBean, position: Int) {
val selectItemBinding = binding
val data: VipSchemeBean? = item
if (data != null) {
if (selectedIndex == -1) {
if (position == 0) {
selectedIndex = 0
selectItemBinding.setSelected(true)
onSchemeSelected(data)
} else if (selectItemBinding.getSelected() == true) {
selectItemBinding.setSelected(false)
}
} else {
val isSelected = selectedIndex == position
if (selectItemBinding.getSelected() != isSelected) {
selectItemBinding.setSelected(isSelected)
}
}
selectItemBinding.setScheme(data)
}
}

override var clickListener: ((View, VipSchemeBean, Int) -> Unit)? = schemeClickListener
}
