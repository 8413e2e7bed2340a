/*
 * Lists episodes for download, numbered by position, and marks each row checked from isAdd. A
 * click sets isAdd to true and rebinds only that row; nothing here sets it back to false.
 */
package com.app.adapter.video

import android.view.View
import com.app.R
import com.app.databinding2.ImageTextBinding
import com.norvonor.base.adapter.BaseListAdapter
import com.norvonor.base.adapter.BindingViewHolder
import androidx.recyclerview.widget.DiffUtil
import com.common.bean.MapObj

class VideoDownAdapter : BaseListAdapter<MapObj?, ImageTextBinding>(R.layout.item_video_episode_down, MapObj.diffCallback as DiffUtil.ItemCallback<MapObj?>) {

    /**
     * notifyItemChanged runs even when the item is null, so that row is rebound without any
     * change.
     */
    override var clickListener: ((View, MapObj?, Int) -> Unit)? = { _, item, position ->
        item?.isAdd = true
        notifyItemChanged(position)
    }

    override fun bind(
        holder: BindingViewHolder<ImageTextBinding>,
        binding: ImageTextBinding,
        item: MapObj?,
        position: Int
    ) {
        item?.let {
            binding.text = (position + 1).toString()
            binding.setChecked(it.isAdd)
            // Episodes not yet downloaded show img_video_down_select, and finished ones show
            // img_video_down_icon.
            binding.progress = if (!it.downFinish) {
                R.mipmap.img_video_down_select
            } else {
                R.mipmap.img_video_down_icon
            }
        }
    }
}
