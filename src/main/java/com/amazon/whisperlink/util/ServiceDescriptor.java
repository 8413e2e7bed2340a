/*
 * A DeviceBase whose constructor stores the given id and device in the inherited fields.
 */
package com.amazon.whisperlink.util;

import com.amazon.whisperlink.service.DeviceBase;
import com.amazon.whisperlink.service.Device;

public final class ServiceDescriptor extends DeviceBase {
    public ServiceDescriptor(String id, Device device) {
        this.id = id;
        this.device = device;
    }
}
