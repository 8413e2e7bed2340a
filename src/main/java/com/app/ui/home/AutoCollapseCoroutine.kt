package com.app.ui.home

import com.facebook.appevents.integrity.a

suspend fun autoCollapseCoroutine(view: RandomPlayView) {
  // Waits two seconds before collapsing; cancelling the coroutine leaves the view expanded.
  a.m(2000L)
  view.expand = false
}
