/*
 * Returns a folder per title under the app's external files directory, creating any missing folder
 * on demand.
 */
package com.app.utils.zip

import com.common.App
import java.io.File

object CacheDirs {
    val basePath: String? =
        App.getInstance().getExternalFilesDir("Cc")?.path

    fun dirFor(title: String): File {
        val dir = File("$basePath/$title")
        if (!dir.exists()) dir.mkdirs()
        return dir
    }
}
