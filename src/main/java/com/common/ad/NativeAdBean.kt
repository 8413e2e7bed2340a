package com.common.ad

import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdView

/**
 * 广告信息数据类。
 *
 * 用于加载后封装广告数据，便于管理和展示。
 *
 * @property adInfo MAX 广告的广告信息。
 * @property view MAX 原生广告视图。
 * @property createTime 广告创建时间（时间戳）。默认为当前时间。
 * @property showCount 广告显示次数。默认为0。
 */
data class NativeAdBean(
    var adInfo: MaxAd,
    val view: MaxNativeAdView,
    val createTime: Long = System.currentTimeMillis(),
    var showCount: Int = 0
) {
    /** 获取排序权重（showCount减去createTime拼接的小数） */
    val sortWeight: Double get() {
        // The timestamp digits become a fraction below 1, so showCount always dominates the
        // weight. For example, showCount 2 with createTime 123 gives 2 - 0.123 = 1.877.
        val decimalPart = "0.${createTime}".toDoubleOrNull() ?: 0.0
        return showCount.toDouble() - decimalPart
    }

}
