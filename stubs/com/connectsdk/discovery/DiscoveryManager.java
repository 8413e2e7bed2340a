package com.connectsdk.discovery;

import android.content.Context;
import android.net.ConnectivityManager;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.command.ServiceCommandError;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for ConnectSDK's DiscoveryManager. The devices on the network are those registered
 * (register / unregister, e.g. by a test or at start); while started, the listeners hear of each
 * one found or gone. Without a network, start fails (onDiscoveryFailed).
 */
public class DiscoveryManager {
    private static final List<ConnectableDevice> network = new CopyOnWriteArrayList<>();
    private static DiscoveryManager instance;
    private final Context context;
    private final List<DiscoveryManagerListener> listeners = new CopyOnWriteArrayList<>();
    private boolean started;

    private DiscoveryManager(Context context) {
        this.context = context;
    }

    public static synchronized void init(Context context) {
        if (instance == null) instance = new DiscoveryManager(context.getApplicationContext());
    }

    public static synchronized DiscoveryManager getInstance() {
        if (instance == null) throw new Error("Call DiscoveryManager.init(Context) first");
        return instance;
    }

    public void addListener(DiscoveryManagerListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void start() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null || cm.getActiveNetworkInfo() == null || !cm.getActiveNetworkInfo().isConnected()) {
            for (DiscoveryManagerListener l : listeners) l.onDiscoveryFailed(this, new ServiceCommandError(0, "No network"));
            return;
        }
        started = true;
        for (ConnectableDevice d : network) for (DiscoveryManagerListener l : listeners) l.onDeviceAdded(this, d);
    }

    public void stop() {
        started = false;
    }

    public static void register(ConnectableDevice device) {
        boolean known = network.contains(device);
        if (!known) network.add(device);
        DiscoveryManager m = instance;
        if (m != null && m.started) {
            for (DiscoveryManagerListener l : m.listeners) {
                if (known) l.onDeviceUpdated(m, device);
                else l.onDeviceAdded(m, device);
            }
        }
    }

    public static void unregister(ConnectableDevice device) {
        DiscoveryManager m = instance;
        if (network.remove(device) && m != null && m.started) {
            for (DiscoveryManagerListener l : m.listeners) l.onDeviceRemoved(m, device);
        }
    }
}
