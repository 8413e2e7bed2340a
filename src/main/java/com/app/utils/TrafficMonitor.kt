/*
 * Holds a device-wide received-bytes total, read from TrafficStats when the object initializes.
 */
package com.app.utils

import android.net.TrafficStats

object TrafficMonitor {
    /**
     * 总下载流量
     */
    var totalRxBytes = TrafficStats.getTotalRxBytes()
}
