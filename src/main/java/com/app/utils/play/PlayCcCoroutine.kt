package com.app.utils.play

import com.app.utils.LandLayoutVideo

/** What plays next has no subtitles: the player shows none. */
fun PlayCcCoroutine(player: LandLayoutVideo) {
    player.switchSubtitle(null)
}
