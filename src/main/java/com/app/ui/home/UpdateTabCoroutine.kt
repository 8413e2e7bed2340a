/*
 * Sets the fragment's tab before refreshing it, then shows the record tip.
 */
package com.app.ui.home

import com.common.bean.HomeTabBean

fun updateTabCoroutine(fragment: HomeListFragment, tab: HomeTabBean) {
  fragment.tabBean = tab
  fragment.refresh(false)
  fragment.showRecordTip()
}
