/*
 * One observer class serves two LiveData, chosen by kind. Kind 0 takes a Boolean and sets the hot
 * list's maximum height. Any other kind takes an Int page number and switches between the header
 * and the footer.
 */
package com.app.ui.search

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.paging.PagingData
import com.norvonor.util.ktx.dpToPx
import com.norvonor.util.ktx.setVisibilityIfChanged

class SearchObserver(private val activity: SearchActivity, private val kind: Int) :
    Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val it = value as Boolean
                activity.binding?.includeHeader?.hotList?.run {
                    (layoutParams as ConstraintLayout.LayoutParams).apply {
                        // True gives a max height of 0 and false gives 64 dp; the params are
                        // assigned back so the view lays out again.
                        matchConstraintMaxHeight = if (it) 0 else 64.dpToPx()
                    }.let { layoutParams = it }
                }
            }

            else -> {
                val it = value as Int
                activity.binding?.let { binding ->
                    if (it == 0) {
                        activity.fragments.forEach { f ->
                            f.searchPending = true
                            f.emptyState.value = null
                            f.pagingAdapter.let { a ->
                                if (a.itemCount > 0) {
                                    a.submitData(f.lifecycle, PagingData.empty())
                                }
                            }
                        }
                    }
                    // 0 shows only the header and 1 only the footer; any other value hides both.
                    binding.includeHeader.root.setVisibilityIfChanged(it == 0)
                    binding.includeFooter.root.setVisibilityIfChanged(it == 1)
                }
            }
        }
    }
}
