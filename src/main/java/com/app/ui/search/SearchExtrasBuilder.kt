package com.app.ui.search

import android.os.Bundle

/** The Kotlin callers' name for the same writer. */
typealias SearchArgsInitializer = SearchExtrasBuilder

/**
 * Writes SearchActivity's launch extras; blank values are left out, as in SearchActivity.start.
 */
class SearchExtrasBuilder(private val keywords: String?, private val hintSearch: String?) : (Bundle) -> Unit {
    override fun invoke(extras: Bundle) {
        if (!keywords.isNullOrBlank()) extras.putString("keywords", keywords)
        if (!hintSearch.isNullOrBlank()) extras.putString("hintSearch", hintSearch)
    }
}
