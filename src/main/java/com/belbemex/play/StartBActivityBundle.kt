/*
 * Puts BActivity's class name under "b", then copies the intent extras, which override "b" if they
 * carry that key.
 */
package com.belbemex.play

import android.os.Bundle
import com.app.ui.home.BActivity

class StartBActivityBundle(
    private val activity: MainActivity
) : (Bundle) -> Unit {

    override fun invoke(bundle: Bundle) {
        bundle.putString("b", BActivity::class.java.name)
        activity.intent?.extras?.let { bundle.putAll(it) }
    }
}
