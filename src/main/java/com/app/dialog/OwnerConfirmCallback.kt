/*
 * Runs the owner's onConfirm when invoked, and does nothing if it is null.
 */
package com.app.dialog

class OwnerConfirmCallback(val owner: SelectCastDialog) : () -> Unit {
    override fun invoke() {
        owner.onConfirm?.invoke()
    }
}
