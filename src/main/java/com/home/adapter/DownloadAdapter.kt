/*
 * Binds rows of download tasks, deriving the title and subtitle from the task's TV flag, season
 * and size. selectionEnabled is read on every bind, so after changing it the caller must trigger a
 * rebind for rows to switch mode.
 */
package com.home.adapter

import androidx.databinding.ViewDataBinding
import com.app.R
import com.app.databinding2.DownloadItemBinding
import com.norvonor.base.adapter.BaseListAdapter
import com.norvonor.base.adapter.BindingViewHolder
import com.common.m3u8.bean.M3U8Task

class DownloadAdapter : BaseListAdapter<M3U8Task, ViewDataBinding>(
    R.layout.item_download, M3U8Task.diffCallback
) {
    var selectionEnabled = false

    override fun bind(
        holder: BindingViewHolder<ViewDataBinding>,
        binding: ViewDataBinding,
        item: M3U8Task,
        position: Int
    ) {
        binding as DownloadItemBinding
        if (item != null) {
            binding.setTask(item)
            binding.setSelected(selectionEnabled)
            binding.titleText.text = if (item.isTv) {
                // A season index of 0 leaves the season out; for example, name "X" with season 2
                // shows "X Season 2".
                if (item.seasonIndex != 0) {
                    item.name + " Season " + item.seasonIndex
                } else item.name
            } else item.name
            binding.subtitleText.text = if (item.isTv) "TV Shows"
            else "${item.videoSize} · Movies · ${item.clarity}"
            // Outside selection mode the icon's selected state is left as the recycled view had
            // it.
            if (selectionEnabled) {
                binding.actionIcon.isSelected = item.selected
            }
        }
    }
}
