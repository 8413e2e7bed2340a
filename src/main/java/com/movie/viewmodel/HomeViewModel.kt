/*
 * Streams a paged movie list into an adapter that the screen binds, starting when loadData is
 * called.
 */
package com.movie.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import com.norvonor.base.BaseViewModel
import com.common.net.Repository
import com.ads.adapter.MovieAdapter
import kotlinx.coroutines.flow.collectLatest

class HomeViewModel : BaseViewModel() {
    val pagingAdapter = MovieAdapter()

    fun loadData() {
        launch {
            // cachedIn keeps loaded pages for the life of viewModelScope, and collectLatest
            // abandons an unfinished submit when a newer snapshot arrives.
            Repository.getMovies(cover = true, pageSize = 12).cachedIn(viewModelScope).collectLatest {
                pagingAdapter.submitData(it)
            }
        }
    }
}
