/*
 * Numbers each MapObj row by its position and hands the whole object to the binding. A row is
 * enabled only when isChecked is true. Every row gets the same episodeTag given at construction,
 * so one adapter instance serves a single tag.
 */
package com.app.adapter.video

import com.app.R
import com.app.databinding2.MapInfoBinding
import com.norvonor.base.adapter.BaseListAdapter
import com.norvonor.base.adapter.BindingViewHolder
import androidx.recyclerview.widget.DiffUtil
import com.common.bean.MapObj

class VideoEpisodeAdapter(private val episodeTag: String) :
    BaseListAdapter<MapObj?, MapInfoBinding>(R.layout.item_video_episode, MapObj.diffCallback as DiffUtil.ItemCallback<MapObj?>) {

    override fun bind(
        holder: BindingViewHolder<MapInfoBinding>,
        binding: MapInfoBinding,
        item: MapObj?,
        position: Int
    ) {
        item?.let {
            binding.setText((position + 1).toString())
            binding.setMapObj(it)
            binding.setEnabled(it.isChecked)
            // The tag picks which of the row's three layouts shows; the number starts at 1.
            binding.setHint(episodeTag)
        }
    }
}
