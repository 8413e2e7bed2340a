package com.connectsdk.device;

import com.connectsdk.service.DeviceService;
import com.connectsdk.service.capability.MediaPlayer;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/** Stand-in for ConnectSDK's ConnectableDevice: a device on the network (IP, name) and its services. */
public class ConnectableDevice {
    private final String ipAddress, friendlyName;
    private final List<DeviceService> services;

    public ConnectableDevice(String ipAddress, String friendlyName, DeviceService... services) {
        this.ipAddress = ipAddress;
        this.friendlyName = friendlyName;
        this.services = Arrays.asList(services);
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public Collection<DeviceService> getServices() {
        return services;
    }

    /** The first service that plays media; null if none. */
    public MediaPlayer getMediaPlayer() {
        return services.isEmpty() ? null : services.get(0);
    }

    @Override
    public String toString() {
        return friendlyName + " (" + ipAddress + ")";
    }
}
