package com.movie.viewmodel2

import com.facebook.appevents.integrity.a

class EmptyTabsHandler(val model: HomeViewModel) : () -> Unit {

        override fun invoke() { // empty
            val currentTabs = model.tabs.value
            // Acts only when no tabs are shown, so earlier tabs stay on screen.
            if (currentTabs.isNullOrEmpty()) {
                a.x(model.page, 1)
            }
        }

}
