/*
 * Builds the feed's header row from a banner response. Non-empty data becomes the header's
 * hotTextList, with each incoming bean's id overwritten in place by its bannerMovieId. Null or
 * empty data gives one default bean. Unless vipStatus is true, a type-8 bean is appended, and the
 * fragment's current rows are updated as well.
 */
package com.app.ui.home

import com.common.GlobalViewModel
import com.common.bean.MovieBean

class HomeDataCallback(private val owner: HomeListFragment) : Function1<List<MovieBean>?, Unit> {
    override fun invoke(data: List<MovieBean>?) {
        if(!data.isNullOrEmpty()) {
                owner.headerBean = MovieBean().apply {
                itemType = 1
                hotTextList = data
                .map {
                    it.apply {
                        id =  bannerMovieId
                    }
                }
                .toMutableList()
            }
        } else {
            owner.headerBean = MovieBean().apply {
                itemType = 1
                hotTextList = mutableListOf(MovieBean()) 
            }
        }
        if (GlobalViewModel.sharedInstance.vipStatus.value != true) {
            owner.headerBean.hotTextList = owner.headerBean.hotTextList.orEmpty() + MovieBean((System.currentTimeMillis() / 1000).toInt()).apply { itemType = 8 }
        }
        if (owner.loadState != 1 && !owner.movieList.value.isNullOrEmpty()) {
            owner.movieList.value = owner.movieList.value.orEmpty().toMutableList().apply {
                // For example, [type 3, type 3] becomes [header, type 3, type 3], while a list
                // already led by a type-1 row has that row replaced.
                if (get(0).itemType == 1) {
                    set(0, owner.headerBean)
                } else {
                    add(0, owner.headerBean)
                }
            }
        }

    }
}
