/*
 * Waits two seconds on the calling coroutine, then sets the view's expand flag to false.
 */
package com.app.ui.home

import kotlinx.coroutines.delay

suspend fun autoCollapseCoroutine(view: RandomPlayView) {
  delay(2000L)
  view.expand = false
}
