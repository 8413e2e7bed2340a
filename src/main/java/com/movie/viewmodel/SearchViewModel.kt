/*
 * Runs a paged movie search for the text in query and pushes each page snapshot into an adapter
 * that the screen binds.
 */
package com.movie.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import com.norvonor.base.BaseViewModel
import com.common.net.Repository
import com.ads.adapter.MovieAdapter
import kotlinx.coroutines.flow.collectLatest

class SearchViewModel : BaseViewModel() {
    val query = MutableLiveData<String>()
    val isLoading = MutableLiveData(false)
    val searchError = MutableLiveData<Boolean?>()
    val pagingAdapter = MovieAdapter()

    fun searchMovies() {
        val source = query.value
        // A null, empty or whitespace-only query starts no request and leaves the adapter and
        // error flag unchanged.
        if (source.isNullOrBlank()) {
            return
        }
        // Clears any earlier error flag before the new search begins.
        searchError.value = null
        launch {
            Repository.getMovies(source = source, featured = false).cachedIn(viewModelScope).collectLatest {
                pagingAdapter.submitData(it)
            }
        }
    }
}
