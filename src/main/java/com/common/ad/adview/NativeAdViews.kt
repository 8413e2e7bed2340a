package com.common.ad.adview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.common.GlobalViewModel
import com.common.ad.AdUtil
import com.common.ad.NativeAdBean

/**
 * A slot for one of AdUtil's native ads: once attached (never for a VIP user) it shows a loaded ad
 * that no other slot holds, or waits in AdUtil's callbacks for the next one and asks for a load.
 */
open class NativeAdSlotView(
    context: Context, attrs: AttributeSet?,
    private val pool: () -> List<NativeAdBean>,
    private val callbacks: () -> MutableSet<(MaxNativeAdView) -> Unit>,
    private val load: () -> Unit
) : FrameLayout(context, attrs) {
    /** Where the search of the pool starts, so slots with different indexes show different ads. */
    var slotIndex = 0

    private val attachCallback: (MaxNativeAdView) -> Unit = { show(it) }

    private fun show(view: View) {
        (view.parent as? ViewGroup)?.takeIf { it != this }?.removeView(view)
        removeAllViews()
        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (GlobalViewModel.sharedInstance.vipStatus.value == true || childCount > 0) return
        val ads = pool()
        val free = ads.indices.map { ads[(it + slotIndex) % ads.size] }.firstOrNull { it.view.parent == null }
        if (free != null) {
            free.showCount++
            show(free.view)
        } else {
            callbacks().add(attachCallback)
            load()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        callbacks().remove(attachCallback)
        removeAllViews()
    }
}

class HomeBannerNativeAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    NativeAdSlotView(context, attrs, { AdUtil.homeBannerNatives }, { AdUtil.homeBannerCallbacks }, { AdUtil.loadHomeBannerAd() }) {
    fun setIndex(index: Int) {
        slotIndex = index
    }
}

class ListHorizontalNativeAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    NativeAdSlotView(context, attrs, { AdUtil.movieHorizontalNatives }, { AdUtil.horizontalCallbacks }, { AdUtil.loadMovieHorizontalAd() })

class ListVerticalNativeAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    NativeAdSlotView(context, attrs, { AdUtil.movieVerticalNatives }, { AdUtil.verticalCallbacks }, { AdUtil.loadMovieVerticalAd() })

/** Shows an AdUtil banner (one per view, kept across re-attach) unless the user is VIP. */
class BannerAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (GlobalViewModel.sharedInstance.vipStatus.value != true && childCount == 0) addView(AdUtil.createBannerAd())
    }
}

/** Shows AdUtil's medium rectangle, reusing the shared one when no other view holds it. */
class MRECAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (GlobalViewModel.sharedInstance.vipStatus.value == true || childCount > 0) return
        val view: MaxAdView = AdUtil.mrecView?.takeIf { it.parent == null } ?: AdUtil.createMrecAd()
        addView(view)
    }
}
