/*
 * Binds in-progress download rows: a status line chosen from the task's state code, a progress
 * bar, a selection icon, and a name that adds season and episode for TV tasks. The state codes
 * handled are -1 and 1 through 6; states 4, 5 and 6 use the accent color and the rest use the
 * secondary font color. selectionEnabled is read on each bind, so the caller must refresh rows
 * after changing it.
 */
package com.home.adapter

import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import com.app.R
import com.app.databinding2.DownloadTaskBindingBase
import com.norvonor.base.adapter.BaseListAdapter
import com.norvonor.base.adapter.BindingViewHolder
import com.common.App
import com.common.R as CommonR
import com.common.m3u8.bean.M3U8Task

class DownloadingAdapter : BaseListAdapter<M3U8Task, ViewDataBinding>(
    R.layout.item_download_ing, M3U8Task.diffCallback
) {
    var selectionEnabled = false

    override fun bind(
        holder: BindingViewHolder<ViewDataBinding>,
        binding: ViewDataBinding,
        item: M3U8Task,
        position: Int
    ) {
        binding as DownloadTaskBindingBase
        if (item != null) {
            binding.setTask(item)
            binding.tvSpeed.apply {
                // A state outside the listed values sets nothing, so the recycled view keeps
                // whatever text and color it had.
                when (item.state) {
                    -1 -> {
                        text = "Waiting..."
                        setTextColor(
                            ContextCompat.getColor(
                                App.INSTANCE, CommonR.color.colorFont2
                            )
                        )
                    }

                    2 -> {
                        // Only this state shows the live speed, from the task's formatSpeed.
                        text = item.formatSpeed
                        setTextColor(
                            ContextCompat.getColor(
                                App.INSTANCE, CommonR.color.colorFont2
                            )
                        )
                    }

                    4 -> {
                        text = "click to retry"
                        setTextColor(
                            ContextCompat.getColor(
                                App.INSTANCE, CommonR.color.colorAccent
                            )
                        )
                    }

                    5 -> {
                        text = "Paused"
                        setTextColor(
                            ContextCompat.getColor(
                                App.INSTANCE, CommonR.color.colorAccent
                            )
                        )
                    }

                    1 -> {
                        text = "Preparing..."
                        setTextColor(
                            ContextCompat.getColor(
                                App.INSTANCE, CommonR.color.colorFont2
                            )
                        )
                    }

                    3 -> {
                        text = "Success"
                        setTextColor(
                            ContextCompat.getColor(
                                App.INSTANCE, CommonR.color.colorFont2
                            )
                        )
                    }

                    6 -> {
                        text = "Not enough storage"
                        setTextColor(
                            ContextCompat.getColor(
                                App.INSTANCE, CommonR.color.colorAccent
                            )
                        )
                    }
                }
            }
            // Scaled by 100 and truncated; for example, 0.456 becomes 45.
            binding.progressBar.progress = (item.progress * 100).toInt()
            binding.setSelected(selectionEnabled)
            if (selectionEnabled) {
                binding.actionIcon.isSelected = item.selected
            }
            binding.nameView.text = if (item.isTv) {
                if (item.seasonIndex != 0) {
                    // No space follows "Season" or "Eps"; season 2 episode 5 of "X" reads "X
                    // Season2 Eps5".
                    item.name + " Season" + item.seasonIndex + " Eps" + item.epsIndex
                } else item.name + " Eps" + item.epsIndex
            } else item.name
        }
    }
}
