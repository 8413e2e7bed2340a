/*
 * Inserts placeholder MovieBean items into one loaded page of movies, called as a function of the
 * page list and its page number. When vipStatus is false or unset, it adds ad items of itemType 6
 * if insertAds is set. Only when insertAds is off does it add topic ad items of itemType 7, and
 * then only if insertSectionAds is set. Each inserted item takes the current time in milliseconds
 * as its title. The input list is copied before any insert and is never modified.
 */
package com.common.net

import com.common.GlobalViewModel
import com.common.bean.MovieBean

/**
 * @describe：处理 paging 数据中需要插入广告 item 和专题广告 item 的逻辑
 */
class MovieListInserter(@JvmField val insertAds:Boolean, @JvmField val insertTopAd:Boolean, @JvmField val insertSectionAds:Boolean):(List<MovieBean>?, Int)->List<MovieBean>? {

    override fun invoke(data: List<MovieBean>?, currentPage: Int): List<MovieBean>? {

        // A null page becomes an empty list, so callers never receive null from here.
        var list = (data ?: return emptyList())
        if (insertAds && GlobalViewModel.sharedInstance.vipStatus.value != true) {
            val insertIndx = 10 // 前10个之后插入
            // A full page of 20 gets an ad at 10, one at the end and, on page 1 with insertTopAd,
            // one at the front. So 20 becomes 21 with an ad at 10, then 22 with one at 21, then 23
            // with ads at 0, 11 and 22, because the front insert comes last and shifts the others.
            if (list.size == 20) {

                list = list.toMutableList().apply {
                    add(insertIndx, MovieBean().apply {
                        this.title = System.currentTimeMillis().toString()
                        this.itemType = 6 // 广告 item
                    })
                    add(MovieBean().apply {
                        this.title = System.currentTimeMillis().toString()
                        this.itemType = 6
                    })
                    if (insertTopAd && currentPage == 1) {
                        add(0, MovieBean().apply {
                            this.title = System.currentTimeMillis().toString()
                            this.itemType = 6
                        })
                    }
                }
            } else if (list.size >= insertIndx) {
                // Pages of 10 to 19 items, or more than 20, get one ad at index 10; with exactly
                // 10 items it lands at the end. With 15 items and a page-1 top ad, the ads end at
                // 0 and 11.
                list = list.toMutableList()
                    .apply {
                        add(insertIndx, MovieBean().apply {
                            this.title = System.currentTimeMillis().toString()
                            this.itemType = 6
                        })
                        if (insertTopAd && currentPage == 1) {
                            add(0, MovieBean().apply {
                                this.title = System.currentTimeMillis().toString()
                                this.itemType = 6
                            })
                        }
                    }
            } else if (insertTopAd && currentPage == 1 && list.isNotEmpty()) { // an empty page stays empty
                // Pages shorter than 10 items only ever get the front ad, and only on page 1.
                list = list.toMutableList()
                    .apply {
                        add(0, MovieBean().apply {
                            this.title = System.currentTimeMillis().toString()
                            this.itemType = 6
                        })
                    }
            }
        }
     else if (insertSectionAds  && GlobalViewModel.sharedInstance.vipStatus.value != true){//分栏专用,插入专题广告
            // Reached only when insertAds is false. The insertion points depend on size: exactly
            // 18 gives 18, 12 and 6; 12 to 17, or 19 and up, gives 12 and 6; 6 to 11 gives 6;
            // fewer than 6 gives none.
            val size = list.size
            val indexList  = when {
                size == 18 ->  listOf(18,12,6)
                size >= 12 -> listOf(12,6)
                size >= 6 -> listOf(6)
                else -> null
            }
            indexList?.let {
                // Positions run from highest to lowest so that each insert leaves the lower
                // targets unshifted. For example, 18 items take ads at 18, 12 and 6 and end as 21
                // items with ads at 6, 13 and 20.
                list = list.toMutableList().apply {//这里需要倒序插入
                    it.forEach {index ->
                        add(index,MovieBean().apply { this.title = System.currentTimeMillis().toString() ;this.itemType = 7 /* 专题广告 item */ })
                    }
                }

            }

        }
        // For VIP users, or when no branch applies, this is the original list object unchanged.
        return list
    }
}
