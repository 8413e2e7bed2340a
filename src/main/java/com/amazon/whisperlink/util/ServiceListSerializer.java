/*
 * Converts a list of DeviceDescription to and from bytes in ServiceList struct form, using one
 * shared serializer and one shared deserializer. Each shared object has its own ReentrantLock,
 * held for the whole call. A serialize and a deserialize call can run at the same time, but two
 * calls of the same kind cannot interleave.
 */
package com.amazon.whisperlink.util;

import java.io.ByteArrayInputStream;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.thrift.TException;

import com.amazon.whisperlink.service.DeviceDescription;
import com.amazon.whisperlink.service.ServiceList;

public final class ServiceListSerializer {
    public static final ReentrantLock serializeLock = new ReentrantLock();
    public static final ReentrantLock deserializeLock = new ReentrantLock();
    public static final org.apache.thrift.f serializer = new org.apache.thrift.f(new org.apache.thrift.protocol.b.a());
    public static final org.apache.thrift.c deserializer = new org.apache.thrift.c(new org.apache.thrift.protocol.b.a());

    public static List<DeviceDescription> deserializeServices(byte[] bytes) throws TException {
        ServiceList serviceList = new ServiceList();
        deserializeLock.lock();
        try {
            serviceList.read(deserializer.a.a(new org.apache.thrift.transport.a(new ByteArrayInputStream(bytes))));
            return serviceList.services;
        } finally {
            deserializeLock.unlock();
        }
    }

    public static byte[] serializeServices(List<DeviceDescription> services) throws TException {
        // Held across the reset, the writes and toByteArray on the shared serializer.a, so
        // concurrent callers cannot mix their output.
        serializeLock.lock();
        try {
            // Written as a ServiceList struct holding the services list.
            serializer.a.reset();
            org.apache.thrift.protocol.h protocol = serializer.b;
            protocol.J();
            // A null list writes no services member, leaving an empty struct.
            if (services != null) {
                protocol.w(ServiceList.servicesField);
                // The list header carries services.size(), which must match the number of
                // description writes in the loop below.
                protocol.C(new org.apache.thrift.protocol.e((byte) 12, services.size()));
                for (DeviceDescription description : services) {
                    description.write(protocol);
                }
                protocol.D();
                protocol.x();
            }
            protocol.y();
            protocol.K();
            return serializer.a.toByteArray();
        } finally {
            serializeLock.unlock();
        }
    }
}
