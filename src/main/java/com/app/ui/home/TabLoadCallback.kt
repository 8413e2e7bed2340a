/*
 * Turns a tab's home sections into the flat movie list the fragment shows. Mode 1 starts a new
 * list from the header and footer beans, and any other mode appends to the current list. A run of
 * consecutive showType 2 sections is folded into one carousel item under a Top Charts title. Each
 * showType 1 section becomes a title item followed by its movies. A placeholder follows each group
 * whenever one is created.
 */
package com.app.ui.home

import com.common.GlobalViewModel
import com.common.bean.HomeBean
import com.common.bean.HomeTabBean
import com.common.bean.MovieBean

class TabLoadCallback(
    private val fragment: HomeListFragment,
    private val tab: HomeTabBean,
    private val mode: Int
) : (List<HomeBean>?) -> Unit {

  override fun invoke(homeList: List<HomeBean>?) {
    // loadState becomes 2 when no sections arrived or the tab's genre id is 100 or more, and 0
    // otherwise.
    fragment.loadState = if (homeList.isNullOrEmpty() || tab.genreId >= 100) 2 else 0
    val result = mutableListOf<MovieBean>()
    if (mode == 1) {
      result.add(fragment.headerBean)
      result.add(fragment.footerBean)
    } else if (!fragment.movieList.value.isNullOrEmpty()) {
      result.addAll(fragment.movieList.value!!)
    }
    val beans = mutableListOf<MovieBean>()
    if (!homeList.isNullOrEmpty()) {
      // Genres with showType 2 are gathered into one carousel item
      val hotList = mutableListOf<MovieBean>()
      var isHot = false

      for (homeBean in homeList) {
        // Sections with no movies are skipped, and so are showTypes other than 1 and 2.
        if (!homeBean.list.isNullOrEmpty()) {
          val genre = homeBean.genre
          if (genre.showType == 2) {
            if (!isHot) {
              isHot = true
              beans.add(MovieBean().apply {
                id = -100
                title = "Top Charts"
                itemType = 2
              })
            }
            hotList.add(MovieBean().apply {
              id = genre.id
              title = genre.name
              genreBean = genre
              hotTextList = homeBean.list!!.toMutableList()
            })
          } else if (genre.showType == 1) {
            if (isHot) {
              isHot = false
              beans.add(MovieBean().apply {
                itemType = 4
                // The list is copied here because hotList is cleared right after and reused for
                // the next run.
                hotTextList = hotList.toMutableList()
              })
              hotList.clear()
              HomeBean.createPlaceholder()?.let { beans.add(it) }
            }
            beans.add(MovieBean().apply {
              id = genre.id
              title = genre.name
              itemType = 2
              genreBean = genre
            })
            // Without VIP an item of type 6 takes the sixth slot or is appended
            val list = if (GlobalViewModel.sharedInstance.vipStatus.value == false) {
              (homeBean.list ?: emptyList<MovieBean>().toMutableList()).toMutableList().also { items ->
                if (items.size == 6) {
                  // With exactly six movies the sixth is overwritten, so the count stays at six.
                  // Any other count gets the type 6 item appended, so four movies become five.
                  items[5] = MovieBean().apply {
                    title = System.currentTimeMillis().toString()
                    itemType = 6
                  }
                } else {
                  items.add(MovieBean().apply {
                    title = System.currentTimeMillis().toString()
                    itemType = 6
                  })
                }
              }
            } else {
              // This branch is also taken when VIP status is null, so no type 6 item is added
              // then.
              homeBean.list ?: emptyList()
            }
            beans.addAll(list)
            HomeBean.createPlaceholder()?.let { beans.add(it) }
          }
        }
      }

      // Closes a showType 2 run that lasted to the last section.
      if (isHot) {
        beans.add(MovieBean().apply {
          itemType = 4
          hotTextList = hotList
        })
        HomeBean.createPlaceholder()?.let { beans.add(it) }
      }
    }

    result.addAll(beans)
    fragment.movieList.value = result
    fragment.position = mode
    fragment.errorVisible.value = false
  }
}
