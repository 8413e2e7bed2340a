package com.google.android.gms.cast;

/** Stand-in for Google Cast's CastDevice: a receiver on the network (registered with CastContext.registerDevice). */
public class CastDevice {
    private final String friendlyName;

    public CastDevice(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    public String getFriendlyName() {
        return friendlyName;
    }
}
