/*
 * Function object that runs the wrapped callback if present, otherwise does nothing.
 */
package com.common

class OptionalCallbackInvoker(private val callback: (() -> Unit)?) :
	() -> Unit
{
	override fun invoke() {
		callback?.invoke()
	}
}
