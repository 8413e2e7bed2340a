/*
 * Binds VideoBean rows: isChecked feeds the empty flag and name feeds the message. The
 * constructor's type is checked against SKIP_TAGS entries 6 and 3. A type equal to entry 6 turns
 * loading on and never sets error. Any other type sets error to whether it equals entry 3.
 */
package com.app.adapter.video

import com.app.R
import com.app.databinding2.FlagsBinding
import com.app.utils.StackTraceDeduplicator
import com.norvonor.base.adapter.BaseListAdapter
import com.norvonor.base.adapter.BindingViewHolder
import androidx.recyclerview.widget.DiffUtil
import com.common.bean.VideoBean

class VideoFunAdapter(type: String) : BaseListAdapter<VideoBean?, FlagsBinding>(if (type == StackTraceDeduplicator.SKIP_TAGS[6]) R.layout.item_video_fun else R.layout.item_video_fun, VideoBean.DIFF_CALLBACK as DiffUtil.ItemCallback<VideoBean?>) {
    private val typeLazy: Lazy<String> = lazy { type }

    override fun bind(
        holder: BindingViewHolder<FlagsBinding>,
        binding: FlagsBinding,
        item: VideoBean?,
        position: Int
    ) {
        item?.apply {
            binding.setEmpty(isChecked)
            binding.setMessage(name)
            if (typeLazy.value == StackTraceDeduplicator.SKIP_TAGS[6]) {
                binding.setLoading(true)
            } else {
                binding.setError(typeLazy.value == StackTraceDeduplicator.SKIP_TAGS[3])
            }
        }
    }
}
