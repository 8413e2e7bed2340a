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
    // Refreshing stays set only when no more data is expected.
    fragment.refreshing.value = fragment.loadState == 2
    fragment.noMoreData.value = true
  }
}
