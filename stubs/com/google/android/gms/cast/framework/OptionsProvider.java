package com.google.android.gms.cast.framework;

import android.content.Context;

import java.util.List;

/** Stand-in for Google Cast's OptionsProvider: the app's Cast settings, named in the manifest (see CastContext). */
public interface OptionsProvider {
    CastOptions getCastOptions(Context context);

    List<SessionProvider> getAdditionalSessionProviders(Context context);
}
