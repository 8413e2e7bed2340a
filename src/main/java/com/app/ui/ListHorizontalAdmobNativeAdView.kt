/*
 * Layout that hosts one native ad from AdmobUtil: on attach, unless the user is VIP, it requests
 * an ad through attachCallback, and the accepted view is moved in to fill it. On detach it
 * unregisters the callback, empties itself and drops the ad, so the next attach requests a new
 * one.
 */
package com.app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.ads.AdmobUtil
import com.common.GlobalViewModel
import com.common.R

class ListHorizontalAdmobNativeAdView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle, 0) {
    init {
        setBackgroundResource(R.color.colorTransparent)
    }

    private var adView: View? = null

    private fun addAdViewToLayout() {
        if (adView?.parent == this) return

        // Strips the ad's old parent of all its children, not just the ad, then empties this
        // layout so the ad becomes its only child.
        adView?.let { view ->
            (view.parent as? ViewGroup)?.takeIf { it != this }?.removeAllViews()

            removeAllViews()

            addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
    }

    /**
     * Takes a delivered view only if no ad is held yet and the view has no parent.
     */
    private val attachCallback = { view: View ->
        if (adView == null && view.parent == null) {
            this.adView = view
            addAdViewToLayout()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (GlobalViewModel.sharedInstance.vipStatus.value == true) return

        if (adView == null) {
            // 从全局原生广告管理器获取广告
            AdmobUtil.instance?.getNativeAd(attachCallback)
        } else {
            // 已有广告视图，未挂在当前布局时重新添加
            addAdViewToLayout()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        val manager = AdmobUtil.instance
        manager?.listenerSet?.remove(attachCallback)
        this.removeAllViews()
        this.adView = null
    }
}
