/*
 * Success callback for the dialog request: publishes the dialog unless its id equals the stored
 * not_show_dialog_id, then sets refreshEnabled to false on every call, even for a null bean.
 */
package com.movie.viewmodel2

import com.common.PreferenceStore
import com.common.bean.DialogBean

class DialogResultHandler(private val viewModel: HomeViewModel) : (DialogBean?) -> Unit {
    override fun invoke(bean: DialogBean?) {
        if (bean != null && bean.id != PreferenceStore.getInt("not_show_dialog_id")) {
            viewModel.dialog.value = bean
        }
        viewModel.refreshEnabled = false
    }
}
