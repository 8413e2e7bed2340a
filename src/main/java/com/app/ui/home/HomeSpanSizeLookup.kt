package com.app.ui.home

import androidx.recyclerview.widget.GridLayoutManager

class HomeSpanSizeLookup(private val fragment: HomeListFragment) : GridLayoutManager.SpanSizeLookup() {

  // View types 3 and 6 take one span, all others the full width of three
  override fun getSpanSize(position: Int): Int {
    // With three spans, types 3 and 6 fill a three-column grid and all other types span a full
    // row.
    return when (fragment.adapter.getItemViewType(position)) {
      3, 6 -> 1
      else -> 3
    }
  }
}
