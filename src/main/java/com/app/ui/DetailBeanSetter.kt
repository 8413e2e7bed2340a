/*
 * Writes each non-null movie bean into the detail activity's movieData; a null bean leaves it
 * unchanged.
 */
package com.app.ui

import com.common.bean.MovieBean

class DetailBeanSetter(
    private val activity: ADetailActivity
) : (MovieBean?) -> Unit {
    override fun invoke(bean: MovieBean?) {
        bean?.let {
            activity.movieData.value = it
        }
    }
}
