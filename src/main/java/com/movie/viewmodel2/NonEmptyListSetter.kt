package com.movie.viewmodel2

import androidx.lifecycle.MutableLiveData
import com.common.bean.MovieBean

class NonEmptyListSetter(
    private val viewModel: DetailViewModel
): (List<MovieBean>?) -> Unit {
    override fun invoke(result: List<MovieBean>?) {
        // Null or empty results keep the current actor list.
        if (!result.isNullOrEmpty()) {
            (viewModel.actors as MutableLiveData<List<MovieBean>>).value = result
        }
    }
}
