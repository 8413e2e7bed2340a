/*
 * Success callback for the actor list: only a non-empty result is written to actors, so a null or
 * empty response keeps the current actors.
 */
package com.movie.viewmodel2

import androidx.lifecycle.MutableLiveData
import com.common.bean.ActorBean

class NonEmptyListSetter(
    private val viewModel: DetailViewModel
): (List<ActorBean>?) -> Unit {
    override fun invoke(result: List<ActorBean>?) {
        if (!result.isNullOrEmpty()) {
            (viewModel.actors as MutableLiveData<List<ActorBean>>).value = result
        }
    }
}
