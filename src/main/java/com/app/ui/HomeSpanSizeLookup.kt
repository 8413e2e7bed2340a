/*
 * Maps adapter view types to grid spans: types 3 and 6 take one of the two columns, and every
 * other type fills the row.
 */
package com.app.ui

import androidx.recyclerview.widget.GridLayoutManager

class HomeSpanSizeLookup(
    private val homeFragment: HomeFragment
) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return when (homeFragment.viewModel
            .pagingAdapter.getItemViewType(position)
        ) {
            3, 6 -> 1
            else -> 2
        }
    }
}
