package com.app.ui.home

/**
 * HTML pieces of the home hot-text line: each entry is a SPAN in its own colour, entries joined
 * by SEP.
 */
object ColorConstants {
    const val SEP = "&nbsp;&nbsp;&nbsp;"

    object Template {
        /** Takes the colour (e.g. "#FF0000") and then the text. */
        const val SPAN = "<font color=\"%s\">%s</font>"
    }
}
