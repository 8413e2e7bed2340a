/*
 * Sends the local device's service list to a target device in two phases. First it asks the
 * registrar for its services and for the local device record, and builds a DeviceNotification only
 * when the list is non-empty and the device is found. Then it connects to the target's device
 * manager and calls notifyServices with the processed source id. The method returns true only when
 * that call completes. It returns false on rejected input, on an empty or missing registrar
 * result, or on a TException in either phase.
 */
package com.amazon.whisperlink.util;

import com.amazon.whisperlink.service.DeviceDescription;
import com.amazon.whisperlink.service.DeviceNotification;
import com.amazon.whisperlink.service.Device;
import com.amazon.whisperlink.service.DeviceManager;
import com.amazon.whisperlink.service.DeviceManagerClient;
import com.amazon.whisperlink.service.RegistrarClient;
import com.amazon.whisperlink.service.RegistrarService;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.thrift.TException;

public final class DeviceBroadcaster {
    public static final long DEFAULT_TIMEOUT_MS = TimeUnit.SECONDS.toMillis(10);

    public static boolean notifyDevice(Device targetDevice, String sourceDeviceId2) {
        // Rejects a null target or an id that fails the e.l check. The id is then replaced by the
        // result of the q call and checked again.
        if (targetDevice == null || coil.network.e.l(sourceDeviceId2)) {
            return false;
        }
        String sourceDeviceId = com.facebook.appevents.integrity.a.q(sourceDeviceId2);
        if (coil.network.e.l(sourceDeviceId)) {
            return false;
        }
        DeviceNotification notification = null;
        ServiceConnection2<RegistrarClient, RegistrarService> conn = null;
        try {
            conn = WhisperLinkUtil.getRegistrarConnection();
            RegistrarClient regClient = conn.connect();
            List<DeviceDescription> services = regClient.getServices();
            if (!(services == null || services.isEmpty())) {
                Device device = regClient.getDevice(WhisperLinkUtil.getLocalDeviceUuid());
                if (device != null) {
                    notification = new DeviceNotification(device, services);
                }
            }
        } catch (TException registrarError) {
            // Treated as having nothing to announce.
        } catch (Throwable error) {
            // A non-Thrift failure closes the registrar connection before propagating, because the
            // normal close below is skipped on that path.
            if (conn != null) {
                conn.close();
            }

            throw error;
        }
        if (conn != null) {
            conn.close();
        }

        if (notification == null) {
            return false;
        } else {
            DeviceDescription description = WhisperLinkUtil.getDeviceManagerDescription();
            ServiceConnection2 conn2 = new ServiceConnection2(targetDevice, description, new DeviceManager.ProtocolFactory(), null);
            conn2.metricsEnabled = true;

            try {
                // Connects with the default retry count.
                DeviceManagerClient client = (DeviceManagerClient) conn2.connectDefault();
                client.notifyServices(notification, sourceDeviceId);
                return true;
            } catch (TException notifyError) {
                return false;
            } finally {
                // Runs on success and on TException alike, so the target connection is closed
                // before the result is returned.
                conn2.close();
            }
        }
    }
}
