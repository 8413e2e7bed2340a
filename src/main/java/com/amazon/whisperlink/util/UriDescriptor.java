/*
 * A DeviceBase whose constructor sets only the inherited id.
 */
package com.amazon.whisperlink.util;

import com.amazon.whisperlink.service.DeviceBase;

public final class UriDescriptor extends DeviceBase {
    public UriDescriptor(String id) {
        this.id = id;
    }
}
