/*
 * Builds a type 5 footer from the records and stores it on the fragment. Unless loadState is 1 or
 * the list is empty, the footer goes in at index 1. If a type 5 entry is already there it is
 * replaced, so the footer is never doubled.
 */
package com.app.ui.home

import com.common.bean.GenreBean
import com.common.bean.MovieBean

class RecordUpdater(private val fragment: HomeListFragment) : (List<GenreBean>?) -> Unit {

  override fun invoke(records: List<GenreBean>?) {
    fragment.footerBean = MovieBean().apply {
      `itemType` = 5
      `subList` = records?.toMutableList()
    }
    if (fragment.loadState != 1 && !fragment.movieList.value.isNullOrEmpty()) {
      val list = fragment.movieList.value!!.toMutableList()
      if (list[1].itemType == 5) {
        list[1] = fragment.footerBean
      } else {
        list.add(1, fragment.footerBean)
      }
      fragment.movieList.value = list
    }
  }
}
