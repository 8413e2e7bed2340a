/*
 * Callback that sets model.page to 1 only when model.tabs is null or empty.
 */
package com.movie.viewmodel2


class EmptyTabsHandler(val model: HomeViewModel) : () -> Unit {

        override fun invoke() { // empty
            val currentTabs = model.tabs.value
            if (currentTabs.isNullOrEmpty()) {
                model.page.value = 1
            }
        }

}
