/*
 * Holds a movie list screen's state as LiveData: a keyword, search results, a loading flag, and an
 * editable movie list with a derived count text.
 */
package com.movie.viewmodel2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.movie.R
import com.norvonor.base.BaseViewModel
import com.norvonor.util.ktx.ContextKtx
import com.common.bean.MovieBean

class MovieListViewModel: BaseViewModel() {

    val keyword = MutableLiveData<String>()
    val searchResults = MutableLiveData<List<MovieBean>>()

    val movieList = MutableLiveData<MutableList<MovieBean>>(ArrayList())
    /**
     * Recomputed only when movieList gets a new value, so changing the list in place does not
     * refresh it; for example, three movies fill delete_count with 3.
     */
    val deleteCount = movieList.map {
        ContextKtx.getString(R.string.delete_count, it.size)
    }

    val loading = MutableLiveData(false)

}
