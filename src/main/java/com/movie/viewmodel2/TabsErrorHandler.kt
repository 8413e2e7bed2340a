/*
 * Error callback that shows the message argument as a toast and sets model.page to 2 only when
 * model.tabs is null or empty.
 */
package com.movie.viewmodel2

import com.norvonor.util.ToastUtil

class TabsErrorHandler(val model : HomeViewModel) : (Int?, Throwable?, String?) -> Unit {

        override fun invoke(p1: Int?, p2: Throwable?, p3: String?) {
            ToastUtil.show(p3)
            val currentTabs = model.tabs.value
            if (currentTabs.isNullOrEmpty()) {
                model.page.value = 2
            }
        }

}
