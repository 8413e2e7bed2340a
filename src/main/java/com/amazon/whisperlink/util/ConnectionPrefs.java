/*
 * Holds four connection preference flags, all false after the no-argument constructor; the copy
 * constructor copies each flag. toString prints them in a fixed order that differs from
 * declaration order, e.g. "WifiEth = true WifiEthMobile = false BT = false MobilePref = false".
 */
package com.amazon.whisperlink.util;

public final class ConnectionPrefs {
    public boolean mobilePref;
    public boolean bluetooth;
    public boolean wifiEth;
    public boolean wifiEthMobile;

    public ConnectionPrefs() {
        this.mobilePref = false;
        this.bluetooth = false;
        this.wifiEth = false;
        this.wifiEthMobile = false;
    }

    public ConnectionPrefs(ConnectionPrefs other) {
        this.mobilePref = other.mobilePref;
        this.bluetooth = other.bluetooth;
        this.wifiEth = other.wifiEth;
        this.wifiEthMobile = other.wifiEthMobile;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("WifiEth = ");
        sb.append(this.wifiEth);
        sb.append(" WifiEthMobile = ");
        sb.append(this.wifiEthMobile);
        sb.append(" BT = ");
        sb.append(this.bluetooth);
        sb.append(" MobilePref = ");
        sb.append(this.mobilePref);
        return sb.toString();
    }
}
