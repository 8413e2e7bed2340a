/*
 * Shows the error message as a toast and resets loadState to 0. The error view appears only when
 * the movie list is empty.
 */
package com.app.ui.home

import com.norvonor.util.ToastUtil

class LoadErrorHandler(private val fragment: HomeListFragment) : (Int?, Throwable?, String?) -> Unit {

  override fun invoke(code: Int?, t: Throwable?, msg: String?) {
    ToastUtil.show(msg)
    fragment.loadState = 0
    if (fragment.movieList.value.isNullOrEmpty()) {
      fragment.errorVisible.value = true
    }
  }
}
