package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

/** Stand-in for Google Cast's CastSession: the link to one receiver and its media client. */
public class CastSession {
    private final CastDevice device;
    private final RemoteMediaClient remoteMediaClient = new RemoteMediaClient(this);
    boolean connected;

    CastSession(CastDevice device) {
        this.device = device;
    }

    public boolean isConnected() {
        return connected;
    }

    public CastDevice getCastDevice() {
        return device;
    }

    public RemoteMediaClient getRemoteMediaClient() {
        return remoteMediaClient;
    }
}
