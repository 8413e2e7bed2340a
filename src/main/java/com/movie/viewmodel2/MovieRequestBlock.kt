/*
 * Sets up the success and failure handlers of a movie detail request. A non-null movie is stored
 * with its landscape flag and collected state and written back through movieDao. For type "Movie",
 * its subtitles are appended to pendingItems. A null movie shows a toast and posts (404, -1) to
 * the global video source state, while request failures go to the shared OnRequestError handler.
 */
package com.movie.viewmodel2

import com.movie.R
import com.norvonor.net.RequestResultBuilder
import com.norvonor.util.ToastUtil
import com.common.App
import com.common.GlobalViewModel
import com.common.bean.MapObj
import com.common.bean.MovieBean
import com.common.database.AppDatabase

class MovieRequestBlock(private val viewModel: DetailViewModel) :
    Function1<RequestResultBuilder<MovieBean?>, Unit> {
    override fun invoke(g1: RequestResultBuilder<MovieBean?>) {
        g1.onSuccess = { response ->
            if (response != null) {
                viewModel.isLandscape.value = response.type == "Movie"
                viewModel.movie.value = response
                val movie = response
                val delay = AppDatabase.instance
                // existsMovie runs before updateMovie, so isCollected reflects the database as it
                // was before this write.
                val databaseMovie = delay.movieDao.existsMovie(movie)
                viewModel.isCollected.value = databaseMovie
                AppDatabase.instance.movieDao.updateMovie(movie) // adds it to the play history
                // isLandscape was set just above, so this check follows response.type.
                if (viewModel.isLandscape.value == true) {
                    val items = viewModel.pendingItems
                    val subtitleList = movie.subtitleList
                    if (!subtitleList.isNullOrEmpty()) {
                        subtitleList.forEach {
                            val item = MapObj(
                                title = it.subTitle, path = it.subPath, srtName = "app", isChecked = false
                            )
                            items.add(item)
                        }
                    }
                }
            } else {
                ToastUtil.show(
                    App.instance.getString(R.string.video_load_system), 0
                )
                GlobalViewModel.sharedInstance.videoSourceState.postValue(Pair(404, -1))
            }
        }
        g1.onFailure = OnRequestError
    }
}
