/*
 * Binds finished episode rows for one show, labelling each by episode index and showing size and
 * clarity; selectionEnabled works as in the other download lists and is read on each bind.
 */
package com.home.adapter

import androidx.databinding.ViewDataBinding
import com.app.R
import com.app.databinding2.TaskItemBinding
import com.norvonor.base.adapter.BaseListAdapter
import com.norvonor.base.adapter.BindingViewHolder
import com.common.m3u8.bean.M3U8Task

class DownloadFinishedAdapter : BaseListAdapter<M3U8Task, ViewDataBinding>(
    R.layout.item_download_finish_tv, M3U8Task.diffCallback
) {
    var selectionEnabled = false

    override fun bind(
        holder: BindingViewHolder<ViewDataBinding>,
        binding: ViewDataBinding,
        item: M3U8Task,
        position: Int
    ) {
        binding as TaskItemBinding
        if (item != null) {
            binding.setTask(item)
            binding.setSelected(selectionEnabled)
            // An epsIndex of 3 shows "Episode 3".
            binding.nameView.text = "Episode ${item.epsIndex}"
            if (selectionEnabled) {
                // Only updated in selection mode; otherwise the icon keeps its previous selected
                // state.
                binding.statusIcon.isSelected = item.selected
            }
            binding.sizeView.text = "${item.videoSize} · ${item.clarity}"
        }
    }
}
