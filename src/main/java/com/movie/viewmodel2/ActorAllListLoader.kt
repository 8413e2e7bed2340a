/*
 * Streams the paged movie list for one actor name into the detail view model's actor list adapter:
 * invoke builds a paging flow and collects it, and the nested collector submits every emitted
 * PagingData to that adapter.
 */
package com.movie.viewmodel2

import androidx.paging.PagingData
import com.common.bean.MovieBean
import com.common.net.Repository
import com.common.net.VideoActorDataContinuation
import kotlinx.coroutines.flow.FlowCollector

class ActorAllListLoader(
    private val actorName: String,
    private val viewModel: DetailViewModel
) {
    suspend operator fun invoke() {
        val flow = Repository.createPagingFlow<MovieBean, MovieBean>(
            fetchPage = VideoActorDataContinuation(actorName)
        )
        // collect suspends the caller until the flow ends or the coroutine is cancelled.
        flow.collect(PagingCollector(viewModel))
    }

    // Submits each emitted page to the actor list adapter
    class PagingCollector(
        private val viewModel: DetailViewModel
    ): FlowCollector<PagingData<MovieBean>> {
        override suspend fun emit(value: PagingData<MovieBean>) {
            viewModel.actorListAdapter.submitData(value)
        }
    }
}
