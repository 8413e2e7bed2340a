/*
 * Acts as a (Bundle) -> Unit that writes a video's id, season and name under the keys videoId,
 * season and videoName. videoName may be null.
 */
package com.app.ui.download

import android.os.Bundle

class VideoArgsInitializer(
    private val videoId: Int,
    private val season: Int,
    private val videoName: String?
) : (Bundle) -> Unit {

    override fun invoke(arguments: Bundle) {
        arguments.putInt("videoId", videoId)
        arguments.putInt("season", season)
        arguments.putString("videoName", videoName)
    }
}
