/*
 * Handles a click on a search result row by logging the current keyword with the movie's title and
 * id, then opening that movie's detail screen.
 */
package com.app.ui.search

import android.view.View
import com.app.ui.video.DetailActivity
import com.common.EventUtil
import com.common.bean.MovieBean

class ResultClickHandler(private val fragment: SearchResultFragment) : Function4<View, MovieBean?, Int, Int, Unit> {


    override fun invoke(v: View, movie: MovieBean?, position: Int, viewType: Int) {
        // A null movie is ignored, so nothing is logged or opened.
        movie?.let {
            EventUtil.logSearch(fragment.viewModel.keyword.value.orEmpty(), "click_result", it.title, it.id)
            DetailActivity.start(fragment.requireContext(), it.id)
        }
    }
}
