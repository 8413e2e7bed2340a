/*
 * Wraps Repository.getDialog as a suspend function value that returns the dialog response when
 * invoked.
 */
package com.movie.viewmodel2

import com.common.bean.DialogBean
import com.common.net.Repository
import com.norvonor.net.entity.ApiResponse

class DialogRequestCoroutine : suspend () -> ApiResponse<DialogBean> {
    override suspend fun invoke(): ApiResponse<DialogBean> {
        return Repository.getDialog()
    }
}
