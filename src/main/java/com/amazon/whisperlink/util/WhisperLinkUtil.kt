/*
 * Helps WhisperLink code talk to the Registrar and to a device's DeviceManager over Thrift. It
 * builds the DeviceDescription each helper connects through, opens a ServiceConnection2, calls the
 * client, and usually closes the connection in a finally or catch block. It also picks Thrift
 * protocols by short code, merges processors for a server, ranks devices, and formats devices and
 * callbacks for logs. Local-device checks read the local device from PlatformManager's platform,
 * cast to PlatformImpl, so the platform must be set up before they run.
 */
package com.amazon.whisperlink.util

import com.amazon.whisperlink.platform.PlatformImpl
import com.amazon.whisperlink.platform.PlatformManager
import com.amazon.whisperlink.platform.feature.LocalServiceFeature
import com.amazon.whisperlink.service.Device
import com.amazon.whisperlink.service.DeviceBase
import com.amazon.whisperlink.service.DeviceCallback
import com.amazon.whisperlink.service.DeviceDescription
import com.amazon.whisperlink.service.DeviceManagerClient
import com.amazon.whisperlink.service.DeviceRecord
import com.amazon.whisperlink.service.DeviceTypeFlags
import com.amazon.whisperlink.service.RegistrarClient
import com.amazon.whisperlink.service.RegistrarService
import com.amazon.whisperlink.service.Route
import com.amazon.whisperlink.service.ServiceConstants
import com.amazon.whisperlink.service.ServiceHandler
import com.amazon.whisperlink.services.MultiProcessor
import com.amazon.whisperlink.services.Processor
import com.amazon.whisperlink.transport.HeaderTransport
import com.amazon.whisperlink.transport.HeaderTransportProtocol
import org.apache.thrift.TException
import org.apache.thrift.protocol.TBinaryProtocol
import org.apache.thrift.protocol.TCompactProtocol
import org.apache.thrift.protocol.TJSONProtocol
import org.apache.thrift.protocol.TProtocol
import org.apache.thrift.transport.TTransport
import java.util.ArrayList
import java.util.HashMap

object WhisperLinkUtil {
    /**
     * Returns true only when the value equals FLAG_C exactly, so a value with other bits set
     * alongside it returns false.
     */
    fun hasFlagC(i: Int): Boolean {
        return i == DeviceTypeFlags.FLAG_C
    }

    fun hasFlagE(i: Int): Boolean {
        return i == DeviceTypeFlags.FLAG_E
    }

    /**
     * Caps app data at 1024 characters. For example, a 1500-character string comes back as its
     * first 1024 characters, with a verbose log line. Shorter strings, and values for which
     * coil.network.e.l returns true, are returned as given.
     */
    fun truncateAppData(str: String?, tag: String): String? {
        var str = str
        if (!coil.network.e.l(str) && str!!.length > 1024) {
            WhisperLog.v(tag, String.format("AppData too long, truncating to supported length %d", *arrayOf<Any>(1024)), null)
            str = str.substring(0, 1024)
        }
        return str
    }

    /**
     * Makes a one-off connection to the device's DeviceManager to see whether it answers. The
     * result is true when connectAndRecord returns without a TException and false when it throws.
     * Metrics are switched off first, and the finally block closes the connection on both paths.
     */
    fun connectToDeviceManager(device: Device, str: String, i: Int): Boolean {
        val connection =
            ServiceConnection2(
                device,
                createDeviceManagerDescription(),
                ServiceHandler.ProtocolFactory(),
                null as List<*>?
            )
        connection.isMetricsEnabled = false
        try {
            // The call holds the connection's monitor, and returning from inside let still runs
            // the finally close.
            synchronized(connection) { connection.connectAndRecord(str, i, null).let { return true } }
        } catch (e: TException) {
            WhisperLog.v("WhisperLinkUtil", "cannot connect to DeviceManager of device: " + describeDevice(device), null)
            return false
        } finally {
            connection.close()
        }
    }

    /**
     * Maps a protocol code to a Thrift protocol over the given transport: "bp" gives binary, "cp"
     * compact and "jp" JSON. Any other code, including "sjp", which isSupportedProtocol rejects,
     * yields null.
     */
    fun createProtocol(
        str: String?,
        transport: TTransport?
    ): TProtocol? {
        if (!coil.network.e.l(str) && isSupportedProtocol(str)) {
            if ("bp" == str) {
                return TBinaryProtocol(transport)
            }
            if ("cp" == str) {
                return TCompactProtocol(transport)
            }
            return if ("jp" == str) {
                TJSONProtocol(transport)
            } else null
        }
        else {
            return null
        }
    }

    /**
     * Builds a MultiProcessor from the non-null entries of processorArr, skipping nulls. If the
     * platform has LocalServiceFeature and it holds a processor, that processor is appended last.
     * The flags i always go to the builder, while a name is set only when str is non-null.
     */
    fun combineProcessors(
        str: String?,
        processorArr: Array<Processor<*>?>,
        i: Int
    ): MultiProcessor? {
        val arrayList = ArrayList<Processor<*>>()
        for (processor in processorArr) {
            if (processor != null) {
                arrayList.add(processor)
                val processor2 = processor.toString()
                // Each passed processor is started as it is collected; the local-service processor
                // added below is not started by this method.
                processor.start()
                WhisperLog.i(
                    "WhisperLinkUtil",
                    "Adding processor to WPServer :$processor2: is data provider :false",
                    null
                )
            }
        }
        if (PlatformManager.getInstance().hasFeature(LocalServiceFeature::class.java)) {
            val localProcessor: Processor<*>? =
                (PlatformManager.getInstance().getFeature(LocalServiceFeature::class.java) as LocalServiceFeature).processor
            if (localProcessor != null) {
                arrayList.add(localProcessor)
            }
        }
        val processorBuilder = MultiProcessor.ProcessorBuilder(arrayList)
        processorBuilder.flags(i)
        if (str != null) {
            processorBuilder.name(str)
        }
        return MultiProcessor(processorBuilder)
    }

    /**
     * Follows record, then properties, then values to the device type entry. A null at any step
     * yields null, and so does a value for which coil.network.e.l returns true.
     */
    fun getDeviceType(device: Device): String? {
        val deviceRecord: DeviceRecord? = device.getRecord()
        if (deviceRecord == null) {
            return null
        }
        val properties = deviceRecord.getProperties()
        if (properties == null) {
            return null
        }
        val values: MutableMap<String, String>? = properties.getValues()
        return if (values == null) {
            null
        } else {
            val deviceType: String? = values.get("dev.amazon.device.type")
            if (coil.network.e.l(deviceType)) null else deviceType
        }
    }

    /**
     * Looks up a device by uuid through a short-lived Registrar connection, which the finally
     * block closes. A TException from connecting or from the lookup is logged and becomes null.
     */
    fun getDevice2(uuid: String?): Device? {
        if (coil.network.e.l(uuid)) {
            return null
        }
        var registrarClientServiceConnection2: ServiceConnection2<RegistrarClient, RegistrarService>? = null
        return try {
            registrarClientServiceConnection2 = openRegistrarConnection()
            registrarClientServiceConnection2!!.client.getDevice(uuid)
        } catch (e: TException) {
            WhisperLog.v("WhisperLinkUtil", "Cannot obtain device object from Registrar, uuid=$uuid", null)
            null
        } finally {
            if (registrarClientServiceConnection2 != null) {
                registrarClientServiceConnection2!!.close()
            }
        }
    }

    /**
     * Builds a DeviceManager connection restricted to the "inet" channel list and returns it
     * without calling any connect method. The caller must connect it and later close it.
     */
    fun openDeviceConnection(device: Device): ServiceConnection2<DeviceManagerClient, ServiceHandler> {
        val arrayList: MutableList<String> = ArrayList<String>()
        arrayList.add("inet")
        return ServiceConnection2(
            device,
            createDeviceManagerDescription(),
            ServiceHandler.ProtocolFactory(),
            arrayList
        )
    }

    /**
     * connectToDeviceManager and openDeviceConnection both target the DeviceManager through this
     * description: type 0, version 2, rank 2, with flag bit 4 set.
     */
    fun createDeviceManagerDescription(): DeviceDescription {
        val deviceDescription: DeviceDescription = DeviceDescription()
        deviceDescription.setName("amzn.dmgr")
        deviceDescription.setType(0)
        deviceDescription.setVersion(2.toShort())
        deviceDescription.setRank(2)
        deviceDescription.flags.set(4, true)
        return deviceDescription
    }

    /**
     * Formats a callback as [devicecb: device=..., cb=..., channel=..., connInfo=...] and reuses
     * describeDevice for the device part. A null callback gives a fixed marker string.
     */
    fun describeDeviceCallback(deviceCallback: DeviceCallback?): String? {
        if (deviceCallback == null) {
            return "[devicecb=null]"
        }
        val stringBuffer: StringBuffer = StringBuffer("[devicecb: device=")
        stringBuffer.append(describeDevice(deviceCallback.getDevice()))
        stringBuffer.append(", cb=")
        stringBuffer.append(deviceCallback.getCb())
        stringBuffer.append(", channel=")
        stringBuffer.append(deviceCallback.getChannel())
        stringBuffer.append(", connInfo=")
        stringBuffer.append(deviceCallback.getConnInfo())
        stringBuffer.append("]")
        return stringBuffer.toString()
    }

    /**
     * For example, a non-local device with uuid u1 gives [device: local=false, uuid=u1].
     */
    fun describeDevice(device: Device?): String? {
        if (device == null) {
            return "[device=null]"
        }
        val isLocalDevice: Boolean = isLocalDevice(device)
        val sb: StringBuilder = StringBuilder()
        sb.append("[device: local=")
        sb.append(isLocalDevice)
        sb.append(", uuid=")
        sb.append(device.getUuid())
        sb.append("]")
        return sb.toString()
    }

    /**
     * Extends describeDevice with the device's routes inside the same bracket, for example
     * [device: local=false, uuid=u1, routes={...}]. A device with no routes map shows "routes="
     * followed by nothing.
     */
    fun describeDeviceWithRoutes(device: Device?): String? {
        if (device == null) {
            return "[device=null]"
        }
        val stringBuffer: StringBuffer = StringBuffer(describeDevice(device))
        // Removes the trailing ']' from describeDevice's output so the routes can be appended
        // before a new closing bracket.
        stringBuffer.deleteCharAt(stringBuffer.length - 1)
        val stringBuffer2: StringBuffer = stringBuffer.append(", ")
        stringBuffer2.append("routes=")
        val flagsCopy = BooleanArray(2)
        val deviceFlags = device.getFlags()
        System.arraycopy(deviceFlags, 0, flagsCopy, 0, deviceFlags.size)
        var deviceRecord: DeviceRecord? = device.getRecord()
        if (deviceRecord != null) {
            DeviceRecord(deviceRecord)
        }
        // Routes are copied so the inet URI can be hidden without changing the device
        var map: HashMap<String?, Route?>? = null
        if (device.getRoutes() != null) {
            val hashMap: HashMap<String?, Route?> = HashMap<String?, Route?>()
            for ((key, value) in device.getRoutes().entries) {
                hashMap.put(key, Route(value))
            }
            map = hashMap
        }
        val str: String? =
            if (map == null) "" else if (!map!!.containsKey("inet")) map.toString() else {
                map!!.get("inet")!!.uri = null
                map.toString()
            }
        stringBuffer2.append(str)
        stringBuffer2.append("]")
        return stringBuffer2.toString()
    }

    /**
     * Ranks device against device2. The result is 1337 when device is local or its serial matches
     * device2's non-null serial. It is 1000 when only device2's non-null model matches, and 0
     * otherwise. For example, different serials with equal models give 1000. device2 must be
     * non-null unless device is local.
     */
    fun getRank(device: Device, device2: Device?): Int {
        if (isLocalDevice(device)) {
            return 1337
        }
        val serial: String? = device2!!.getSerial()
        val model: String? = device2.getModel()
        if (serial == null || serial != device.getSerial()) {
            return if (model != null && model == device.getModel()) {
                1000
            } else 0
        }
        return 1337
    }

    /**
     * Ranks the device against a fresh snapshot of the local device.
     */
    fun getRankAgainstLocal(device: Device): Int {
        return getRank(device, getLocalDevice())
    }

    /**
     * Refreshes the platform's local device while holding its lock, then returns a new Device
     * built from it. Returns null when PlatformManager.getInstance() returns null.
     */
    fun getLocalDevice(): Device? {
        val platform: PlatformManager? = PlatformManager.getInstance()
        if (platform != null) {
            val platformImpl: PlatformImpl = platform.getPlatform() as PlatformImpl
            synchronized(platformImpl.localDevice!!) {
                platformImpl.refreshDevice()
                return Device(platformImpl.localDevice)
            }
        }
        return null
    }

    /**
     * Reads the uuid straight from the platform's local device, without the refresh and lock that
     * getLocalDevice uses.
     */
    fun getLocalUuid(): String? {
        val platform: PlatformManager? = PlatformManager.getInstance()
        if (platform != null) {
            val platformImpl: PlatformImpl = platform.getPlatform() as PlatformImpl
            return platformImpl.localDevice!!.getUuid()
        }
        return null
    }

    /**
     * Returns a Registrar connection after connectDefault succeeds; a connect failure propagates
     * as TException. Callers close it when done, as getDevice2 and lookupDescription do.
     */
    @Throws(TException::class)
    fun openRegistrarConnection(): ServiceConnection2<RegistrarClient, RegistrarService> {
        val connection =
            ServiceConnection2(
                createRegistrarDescription(),
                RegistrarService.RegistrarServiceFactory()
            )
        connection.connectDefault()
        return connection
    }

    /**
     * Description used by openRegistrarConnection and removeRegistrarCallback to reach the
     * Registrar: type 3, priority 1.
     */
    fun createRegistrarDescription(): DeviceDescription {
        val description = DeviceDescription()
        description.name = "amzn.reg"
        description.type = 3
        description.priority = 1
        return description
    }

    /**
     * Wraps a base transport in HeaderTransportProtocol. A transport that is already a
     * HeaderTransport is refused with a TException, because response headers must be read and
     * written on the base layer.
     */
    @Throws(TException::class)
    fun createHeaderProtocol(transport: TTransport): TProtocol {
        if (transport is HeaderTransport) {
            throw TException("Must use base layer transport for reading and writing response headers")
        }
        return HeaderTransportProtocol(transport)
    }

    fun isCallbackDescription(description: DeviceDescription?): Boolean {
        if (description != null) {
            return isCallbackName(description.name)
        }
        return false
    }

    /**
     * Recognises callback names by prefix: "wlink_cb_abc" and "cb_abc" match, while "abc_cb" does
     * not. Values for which coil.network.e.l returns true give false.
     */
    fun isCallbackName(str: String?): Boolean {
        return !coil.network.e.l(str) && (str!!.startsWith("wlink_cb_") || str.startsWith("cb_"))
    }

    /**
     * A device counts as local when its non-null uuid equals the platform local device's uuid. A
     * null device, a null uuid or a missing PlatformManager all give false.
     */
    fun isLocalDevice(device: Device?): Boolean {
        val platformManager: PlatformManager? =
            synchronized(PlatformManager::class.java) { PlatformManager.getInstance() as PlatformManager? }
        var isLocal = false
        if (platformManager != null) {
            val platform: PlatformImpl = platformManager.getPlatform() as PlatformImpl
            if (device != null) {
                val uuid: String? = device.getUuid()
                if (uuid != null && uuid == platform.localDevice!!.getUuid()) {
                    isLocal = true
                }
            }
        }
        return isLocal
    }

    /**
     * Only "bp", "cp" and "jp" pass. "sjp" is logged as an error and still returns false, like any
     * other code.
     */
    fun isSupportedProtocol(str: String?): Boolean {
        if ("bp" == str) {
            return true
        }
        if ("cp" == str) {
            return true
        }
        if ("jp" == str) {
            return true
        }
        if ("sjp" == str) {
            WhisperLog.e(
                "WhisperLinkUtil",
                "Error, this version of Thrift does not support reading TSimpleJSONProtocol correctly",
                null
            )
        }
        return false
    }

    /**
     * Turns the description's type into a rank (legacy 100, medium 1000, high 1337, anything else
     * 0) and accepts it when the rank is at most i. For example, with i=1000 a high description
     * fails (1337 > 1000) and a medium one passes. With i=0, a medium description fails (1000 >
     * 0).
     */
    fun matchesMaxRank(description: DeviceDescription, i: Int): Boolean {
        val type: Int = description.type
        val deviceRank: Int =
            if (type == ServiceConstants.TYPE_LEGACY) {
                100
            } else {
                if (type == ServiceConstants.TYPE_MEDIUM) {
                    1000
                } else if (type == ServiceConstants.TYPE_HIGH) {
                    1337
                } else 0
            }
        // A max rank of 0 still accepts unranked and legacy descriptions
        return if (i != 0 || (deviceRank != 0 && deviceRank != 100)) {
            deviceRank <= i
        } else true
    }

    /**
     * Asks the Registrar for descriptions matching the filter and returns one only when exactly
     * one matches. Zero or several matches, or a TException, give null. A filter without a device
     * is rejected with IllegalArgumentException before any connection is opened.
     */
    fun lookupDescription(filter: DeviceBase): DeviceDescription? {
        if (filter.getDevice() == null) {
            throw IllegalArgumentException("Filter must specify device for description lookup")
        }
        var registrarClientServiceConnection2: ServiceConnection2<RegistrarClient, RegistrarService>? = null
        var descriptions: MutableList<DeviceDescription>? = null
        try {
            registrarClientServiceConnection2 = openRegistrarConnection()
            descriptions = registrarClientServiceConnection2!!.client.getDescriptions(filter) as MutableList<DeviceDescription>?
            registrarClientServiceConnection2!!.close()
        } catch (e: TException) {
            WhisperLog.e("WhisperLinkUtil", "Failed to get Registrar Connection in description lookup", e)
            registrarClientServiceConnection2?.close()
            descriptions = null
        } catch (throwable: Throwable) {
            registrarClientServiceConnection2?.close()
            throw throwable
        }

        return if (descriptions != null && descriptions!!.size == 1) {
            descriptions!!.get(0)
        } else null
    }

    /**
     * Opens its own Registrar connection, removes the callback and closes the connection in
     * finally. A failure to connect or to remove the callback propagates as TException after the
     * close.
     */
    @Throws(TException::class)
    fun removeRegistrarCallback(deviceCallback: DeviceCallback) {
        WhisperLog.d("WhisperLinkUtil", "removing registrar callback", null)
        val connection =
            ServiceConnection2(
                createRegistrarDescription(),
                RegistrarService.RegistrarServiceFactory()
            )
        try {
            val registrar = connection.connectDefault()
            WhisperLog.d("WhisperLinkUtil", "connected to registrar", null)
            registrar.removeCallback(deviceCallback)
        } finally {
            connection.close()
        }
    }
}
