/*
 * Invoking an instance fetches one movie through repository, passing movieType as the id to
 * service.getMovieById.
 */
package com.common.net

import com.norvonor.net.entity.ApiResponse
import com.common.bean.MovieBean

class MovieDataCoroutine(movieType: Int) : suspend () -> ApiResponse<MovieBean?> by repository({
    service.getMovieById(movieType)
})
