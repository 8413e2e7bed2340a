/*
 * Shows play history, labeling each record with how far it was watched.
 */
package com.home.adapter

import androidx.databinding.ViewDataBinding
import com.app.R
import com.app.databinding2.ItemHomePlayRecordBinding
import com.norvonor.base.adapter.BaseListAdapter
import com.norvonor.base.adapter.BindingViewHolder
import com.common.bean.MovieBean

class PlayRecordAdapter : BaseListAdapter<MovieBean, ViewDataBinding>(R.layout.item_home_play_record, diffCallback = MovieBean.DIFF_CALLBACK) {
    override fun bind(holder: BindingViewHolder<ViewDataBinding>, binding: ViewDataBinding, item: MovieBean, position: Int) {
        binding as ItemHomePlayRecordBinding
        if (item == null) return
        binding.setMovie(item)
        val progress = item.sumProgress
        val str = when {
            // A record counts as finished when sumProgress is positive and at most 10 remains.
            // Otherwise rate is the truncated percentage, with 0 shown as 1; for example, progress
            // 30 of 200 gives 15.
            progress > 0 && (progress - item.progress) <= 10 -> "Finished"
            else -> {
                val rate = (item.progress.toDouble() / progress * 100).toInt()
                if (item.type == "Movie") "Watched ${if (rate == 0) 1 else rate}%"
                else buildString {
                    // Season and episode are stored from zero and shown plus one, padded to two
                    // digits: seasonsTv 0 and episodesTv 8 with rate 15 give "S01 E09", a new
                    // line, then "Watched 15%".
                    this.append('S').append(if ((item.seasonsTv + 1) < 10) "0${item.seasonsTv + 1}" else item.seasonsTv + 1).append(" E")
                            .append(if ((item.episodesTv + 1) < 10) "0${item.episodesTv + 1}" else item.episodesTv + 1).append(" \nWatched ").append(if (rate == 0) 1 else rate)
                            .append('%')
                }
            }
        }
        binding.setTitle(str)
    }
}
