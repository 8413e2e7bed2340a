/*
 * Binds each non-null ActorBean into a row. The bean is set on the binding, and its avatar is
 * loaded into avatarView with img_app_hand_default passed alongside. A null item leaves the row as
 * it was last bound.
 */
package com.app.adapter.video

import com.app.R
import com.app.databinding2.ActorImageBinding
import com.norvonor.base.adapter.BaseListAdapter
import com.norvonor.base.adapter.BindingViewHolder
import com.norvonor.util.ImageLoader
import com.common.bean.ActorBean

class ActorAdapter : BaseListAdapter<ActorBean?, ActorImageBinding>(R.layout.item_actor, ActorBean.DIFF_CALLBACK) {

    override fun bind(
        holder: BindingViewHolder<ActorImageBinding>,
        binding: ActorImageBinding,
        item: ActorBean?,
        position: Int
    ) {
        item?.let {
            binding.setActor(it)
            ImageLoader.loadImageResource(binding.avatarView, it.avatar, R.mipmap.img_app_hand_default)
        }
    }
}
