/*
 * Deletes the app's external and internal cache directories recursively, then switches to the main
 * dispatcher to reset the cache size label, which only happens when the binding is a
 * SettingsBinding.
 */
package com.app.ui.settings

import com.app.databinding2.SettingsBinding
import com.common.App
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SettingsClearCacheCoroutine(private val activity: SettingsActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The safe call skips a null directory, and because the Boolean result of
        // deleteRecursively is not checked, the label is reset either way.
        App.getInstance().externalCacheDir?.deleteRecursively()
        App.getInstance().cacheDir?.deleteRecursively()
        // Update the displayed cache size on the main thread
        withContext(Dispatchers.Main) {
            (activity.binding as? SettingsBinding)?.cacheSizeText?.text = "0MB"
        }
    }
}
