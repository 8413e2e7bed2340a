/*
 * Turns a list of line configs into checkable MapObj entries and picks the current line into
 * videoType. It then publishes the entries to mainEpisodes and starts the movie fetch if no movie
 * is loaded yet.
 */
package com.movie.viewmodel2

import com.common.bean.ConfigBean
import com.common.bean.MapObj

class LineListLoaded(private val viewModel: DetailViewModel) :
    Function1<List<ConfigBean>?, Unit> {
    override fun invoke(response: List<ConfigBean>?) {
        val list = mutableListOf<MapObj>()
        // A null response still publishes an empty list.
        if (response != null) {
            response.forEachIndexed { index, config ->
                if (config.remark == "1") {
                    // line info text; built but not displayed
                    val s = "后台返回线路 " + config.value + "\n保存的线路 " + viewModel.videoServer
                }
                val position = viewModel.videoServer
                // With videoServer at -1, the entry whose remark is "1" is checked and its value
                // picks videoType, so "#2" gives 1; any other value leaves videoType unchanged.
                if (position == -1) {
                    val mapObj = MapObj(
                        title = config.value, isChecked = config.remark == "1"
                    )
                    list.add(mapObj)
                    if (config.remark == "1") {
                        when (config.value) {
                            "#1" -> viewModel.videoType.value = 0
                            "#2" -> viewModel.videoType.value = 1
                            "#3" -> viewModel.videoType.value = 2
                        }
                    }
                } else {
                    // Otherwise the saved position wins: with videoServer 1, videoType becomes 1
                    // on every pass and only the entry at index 1 is checked.
                    viewModel.videoType.value = position
                    val mapObj = MapObj(
                        title = config.value, isChecked = index == viewModel.videoType.value
                    )
                    list.add(mapObj)
                }
            }
        }
        viewModel.mainEpisodes.value = list
        if (viewModel.movie.value == null) {
            DetailViewModel.fetchMovieIfAbsent(viewModel)
        }
    }
}
