/*
 * Shows MapObj entries as toggle rows by copying isChecked and title into the binding. The cast
 * lets MapObj's diff callback serve the nullable item type. A null item changes nothing in the
 * row.
 */
package com.app.adapter.video

import com.app.R
import com.app.databinding2.ToggleTextBinding
import com.norvonor.base.adapter.BaseListAdapter
import com.norvonor.base.adapter.BindingViewHolder
import androidx.recyclerview.widget.DiffUtil
import com.common.bean.MapObj

class DlgVideoAdapter : BaseListAdapter<MapObj?, ToggleTextBinding>(R.layout.item_dlg_video, MapObj.diffCallback as DiffUtil.ItemCallback<MapObj?>) {

    override fun bind(
        holder: BindingViewHolder<ToggleTextBinding>,
        binding: ToggleTextBinding,
        item: MapObj?,
        position: Int
    ) {

        item?.let {
            binding.setChecked(it.isChecked)
            binding.setTitle(it.title)
        }
    }
}
