/*
 * When called with true, clears stored "live_time" if it contains the key given at construction.
 */
package com.common

class LiveTimeKeyResetCallback(private val key:String): (Boolean) -> Unit
{
    override fun invoke(it: Boolean) {
        if(!it)return

        if (getString("live_time").contains(key)){
            saveString("live_time", "")
        }
    }
}
