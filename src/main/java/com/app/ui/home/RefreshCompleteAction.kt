package com.app.ui.home


class RefreshCompleteAction(private val fragment: HomeListFragment) : () -> Unit {

  override fun invoke() {
    // State 1 means a load is still pending, so it is reset and the error view is shown for an
    // empty list.
    if (fragment.loadState == 1) {
      fragment.loadState = 0
      if (fragment.movieList.value.isNullOrEmpty()) {
        fragment.errorVisible.value = true
      }
    }
    fragment.isLoading.postValue(false)
    // Whatever the load gave, it is over, so the pull-to-refresh spinner stops.
    fragment.refreshing.value = false
    fragment.noMoreData.value = true
  }
}
