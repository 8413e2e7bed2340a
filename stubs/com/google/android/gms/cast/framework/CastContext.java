package com.google.android.gms.cast.framework;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.google.android.gms.cast.CastDevice;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for Google Cast's CastContext. As the real one, it needs the app's OptionsProvider
 * named in the manifest's meta-data OPTIONS_PROVIDER_CLASS_NAME, and throws IllegalStateException
 * without it. The Cast devices on the network are those registered with registerDevice.
 */
public class CastContext {
    public static final String OPTIONS_PROVIDER_CLASS_NAME_KEY = "com.google.android.gms.cast.framework.OPTIONS_PROVIDER_CLASS_NAME";
    private static CastContext shared;
    private final Context app;
    private final CastOptions options;
    private final SessionManager sessionManager = new SessionManager();
    final List<CastDevice> devices = new CopyOnWriteArrayList<>();

    private CastContext(Context app, CastOptions options) {
        this.app = app;
        this.options = options;
    }

    public static synchronized CastContext getSharedInstance(Context context) {
        Context app = context.getApplicationContext();
        if (shared == null || shared.app != app) {
            String name;
            try {
                Bundle meta = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA).metaData;
                name = meta == null ? null : meta.getString(OPTIONS_PROVIDER_CLASS_NAME_KEY);
                if (name == null) throw new IllegalStateException("No " + OPTIONS_PROVIDER_CLASS_NAME_KEY + " meta-data in AndroidManifest.xml");
                OptionsProvider provider = (OptionsProvider) Class.forName(name).getDeclaredConstructor().newInstance();
                shared = new CastContext(app, provider.getCastOptions(app));
            } catch (PackageManager.NameNotFoundException | ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return shared;
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }

    /** A Cast device appears on the network. */
    public void registerDevice(CastDevice device) {
        devices.add(device);
    }
}
