/*
 * Sets up an actor-list request: a success goes to NonEmptyListSetter for this view model, and a
 * failure goes to NoOpErrorHandler, which does nothing.
 */
package com.movie.viewmodel2

import com.common.bean.ActorBean
import com.norvonor.net.RequestResultBuilder

class DetailRequestInit(
    private val viewModel: DetailViewModel
): (RequestResultBuilder<List<ActorBean>>) -> Unit {
    override fun invoke(data: RequestResultBuilder<List<ActorBean>>) {
        data.onSuccess = NonEmptyListSetter(viewModel)
        data.onFailure = NoOpErrorHandler
    }
}
