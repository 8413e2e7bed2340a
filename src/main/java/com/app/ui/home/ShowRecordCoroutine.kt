/*
 * Collects the last-watched record for as long as the calling coroutine runs. While the record
 * preference is on, each emission is stored as the fragment's pending movie and may set the hint
 * text.
 */
package com.app.ui.home

import android.os.Build
import android.text.Html
import android.text.format.DateUtils
import com.app.R
import com.common.App
import com.common.PreferenceStore
import com.common.database.AppDatabase

suspend fun showRecordCoroutine(fragment: HomeListFragment) {
  AppDatabase.instance.getMovieDao().observeLastWatched().collect { record ->
    if (PreferenceStore.getBoolean("is_show_record", true)) {
      fragment.pendingMovie = record
      if (record != null) {
        // The watched share is truncated to a whole percent. With a sumProgress of 60000, a
        // progress of 57000 gives 95 and the hint is set, while 58000 gives 96 and no text is set.
        val pct = ((record.progress.toDouble() / record.sumProgress) * 100).toInt()
        if (pct <= 95) {
          // Progress is divided by 1000 because it is in milliseconds. Season and episode are
          // shown one higher and padded to two digits, so a seasonsTv of 0 gives S01 and 9 gives
          // S10.
          val text = App.getContext().getString(
            R.string.video_switch_msg,
            DateUtils.formatElapsedTime(record.progress / 1000),
            if (record.type == "Movie") record.title
            else record.title + " S" + (if (record.seasonsTv + 1 < 10) "0${record.seasonsTv + 1}" else "${record.seasonsTv + 1}") + " E" + (if (record.episodesTv + 1 < 10) "0${record.episodesTv + 1}" else "${record.episodesTv + 1}")
          )
          fragment.hotText.value = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT)
          } else {
            Html.fromHtml(text)
          }
        }
      }
    }
  }
}
