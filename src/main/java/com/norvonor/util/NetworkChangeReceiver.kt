package com.norvonor.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * 监听网络变化的 BroadcastReceiver 实现。
 * 用于接收网络状态变化的广播消息。
 *
 * @param owner NetworkLiveData 对象，用于更新网络状态。
 */
class NetworkChangeReceiver(
    private val owner: NetworkLiveData
) : BroadcastReceiver() {

    /**
     * 接收广播消息的方法。
     *
     * @param context 上下文。
     * @param intent 广播意图。
     */
    override fun onReceive(context: Context, intent: Intent) {
        // Re-reads the active network instead of trusting the intent extras.
        owner.refreshConnectivity() // 刷新网络连接状态
    }

}
