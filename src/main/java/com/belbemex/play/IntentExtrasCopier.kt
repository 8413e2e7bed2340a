/*
 * Copies the activity's launching intent extras, if there are any, into the given bundle.
 */
package com.belbemex.play

import android.os.Bundle

class IntentExtrasCopier(
    private val activity: MainActivity
) : (Bundle) -> Unit {

    override fun invoke(bundle: Bundle) {
        activity.intent?.extras?.let { bundle.putAll(it) }
    }
}
