package com.app.adapter.video

import com.app.R
import com.app.databinding2.MapInfoBinding
import com.norvonor.base.adapter.BaseListAdapter
import com.norvonor.base.adapter.BindingViewHolder
import androidx.recyclerview.widget.DiffUtil
import com.common.bean.MapObj

/**
 * episodeTag is the same for every row and is applied to each bound item.
 */
class VideoEpisodeAdapter(private val episodeTag: String) :
    BaseListAdapter<MapObj?, MapInfoBinding>(R.layout.item_video_episode, MapObj.diffCallback as DiffUtil.ItemCallback<MapObj?>) {

    override fun bind(
        holder: BindingViewHolder<MapInfoBinding>,
        binding: MapInfoBinding,
        item: MapObj?,
        position: Int
    ) {
        item?.let {
            binding.setText(episodeTag)
            binding.mapObj = it
            binding.setEnabled(it.isChecked)
            // The shown number starts at 1 from the adapter position, so position 0 shows "1".
            binding.hint = (position + 1).toString()
        }
    }
}
