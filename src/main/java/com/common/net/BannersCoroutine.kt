/*
 * Invoking an instance runs the repository-built call to service.getBanners with position.
 */
package com.common.net

import com.norvonor.net.entity.ApiResponse
import com.common.bean.MovieBean

class BannersCoroutine(position: Int) : suspend () -> ApiResponse<List<MovieBean>> by repository({
    service.getBanners(position)
})
