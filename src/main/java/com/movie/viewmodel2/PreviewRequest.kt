package com.movie.viewmodel2

import com.common.net.Repository
import com.common.net.SearchPreviewContinuation

class PreviewRequest(
    private val keywords: String
) {
    /**
     * Each call starts a new request for the keywords fixed at construction.
     */
    suspend operator fun invoke() =
        Repository.executeHttp(SearchPreviewContinuation(keywords))
}
