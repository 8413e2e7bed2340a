package com.google.android.gms.cast.framework;

import android.content.Context;

import androidx.mediarouter.app.MediaRouteButton;

/**
 * Stand-in for Google Cast's CastButtonFactory: a route button's click picks a Cast device and
 * starts a session with it. There is no chooser dialog here: the first registered device is
 * picked; with none, nothing starts.
 */
public final class CastButtonFactory {
    private CastButtonFactory() {
    }

    public static void setUpMediaRouteButton(Context context, MediaRouteButton button) {
        CastContext cast = CastContext.getSharedInstance(context);
        button.setOnClickListener(v -> {
            if (!cast.devices.isEmpty()) cast.getSessionManager().startSession(cast.devices.get(0));
        });
    }
}
