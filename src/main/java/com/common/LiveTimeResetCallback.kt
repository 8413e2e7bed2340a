/*
 * Same as the keyed callback, but it checks GlobalState.liveTime as it stands at call time.
 */
package com.common

object LiveTimeResetCallback: (Boolean) -> Unit
{
    override fun invoke(it: Boolean) {
        if(!it)return

        if (getString("live_time").contains(GlobalState.liveTime)){
            saveString("live_time", "")
        }
    }
}
