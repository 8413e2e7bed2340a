/*
 * Binds home banner pages, where each MovieBean's itemType picks either a movie card or an ad
 * card. The index given at construction reaches both kinds: it sets the card corner radius and is
 * handed to the ad view. Clicks on movie cards go back through onItemClick; ad cards get no click
 * handler here.
 */
package com.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.databinding2.ItemMovieBannerAdBinding
import com.app.databinding2.ItemHomeBannerBinding
import com.norvonor.util.ImageUtil
import com.norvonor.util.ktx.dpToPx
import com.common.App
import com.common.R
import com.common.bean.MovieBean
import com.youth.banner.adapter.BannerAdapter

/**
 * The base adapter starts with null data; pages are supplied later through the base class.
 */
class BannerPagerAdapter(
    private val index: Int,
    val onItemClick: (MovieBean) -> Unit
) : BannerAdapter<MovieBean, RecyclerView.ViewHolder>(null) {
    override fun getItemViewType(position: Int): Int {
        // The value returned here comes back as i in onCreateHolder, so a bean with itemType 8
        // gets the ad layout.
        return (getRealData(position) as MovieBean).itemType
    }

    private val cornerRadius = 4.dpToPx().toFloat()
    override fun onBindView(
        holder: RecyclerView.ViewHolder,
        bean: MovieBean?,
        position: Int,
        pageSize: Int
    ) {
        bean ?: return
        if (holder is BannerViewHolder) {
            holder.binding.apply {
                // Only the banner built with index 0 has rounded corners (4 dp); every other index
                // gets square cards.
                cardView.radius = if (index == 0) cornerRadius else 0f
                ImageUtil.loadImage(coverImage, bean.coverUrl, null, R.mipmap.img_default_movie, true)
                nameText.text = bean.title
                root.setOnClickListener { onItemClick(bean) }
            }
        } else if (holder is AdBannerViewHolder) {
            holder.binding.apply {
                // Set again on each bind as well as in the holder's init, so a reused ad holder
                // still carries this adapter's index.
                adView.setIndex(index)
                cardView.radius = if (index == 0) cornerRadius else 0f
            }
        }
    }

    override fun onCreateHolder(group: ViewGroup?, i: Int): RecyclerView.ViewHolder {
        val context = group?.context
        // Any view type other than 8 falls through to the plain banner layout.
        return if (i == 8) {
            AdBannerViewHolder(
                ItemMovieBannerAdBinding.inflate(
                    LayoutInflater.from(context ?: App.INSTANCE),
                    group,
                    false
                ), this.index
            )
        } else {
            BannerViewHolder(
                ItemHomeBannerBinding.inflate(
                    LayoutInflater.from(context ?: App.INSTANCE),
                    group,
                    false
                )
            )
        }
    }

    class BannerViewHolder(
        val binding: ItemHomeBannerBinding
    ) : RecyclerView.ViewHolder(binding.root)

    class AdBannerViewHolder(val binding: ItemMovieBannerAdBinding, index: Int) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.adView.setIndex(index)
        }
    }
}
