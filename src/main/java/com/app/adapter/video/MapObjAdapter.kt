/*
 * Shows MapObj entries as toggle rows, but strips every space from the title, so "Ep 1" shows as
 * "Ep1". Only the space character is removed; tabs and other whitespace stay.
 */
package com.app.adapter.video

import com.app.R
import com.app.databinding2.TextToggleBinding
import com.norvonor.base.adapter.BaseListAdapter
import com.norvonor.base.adapter.BindingViewHolder
import androidx.recyclerview.widget.DiffUtil
import com.common.bean.MapObj

class MapObjAdapter :
    BaseListAdapter<MapObj?, TextToggleBinding>(R.layout.item_video_mapobj, MapObj.diffCallback as DiffUtil.ItemCallback<MapObj?>) {

    override fun bind(
        holder: BindingViewHolder<TextToggleBinding>,
        binding: TextToggleBinding,
        item: MapObj?,
        position: Int
    ) {
        item?.let {
            binding.setChecked(it.isChecked)
            binding.setTitle(it.title.replace(" ", ""))
        }
    }
}
