package com.movie.viewmodel2

import com.common.bean.DialogBean
import com.common.net.Repository

/**
 * Suspending factory that fetches the dialog through Repository.
 */
class DialogRequestCoroutine : suspend () -> DialogBean? {
    override suspend fun invoke(): DialogBean? {
        return Repository.getDialog()
    }
}
