/*
 * Runs the owner's onCancel when invoked, and does nothing if it is null.
 */
package com.app.dialog

class OwnerCancelCallback(val owner: SelectCastDialog) : () -> Unit {
    override fun invoke() {
        owner.onCancel?.invoke()
    }
}
