/*
 * Opens and caches a Thrift client for one WhisperLink service on the local device or a remote
 * one. It picks a transport channel, retries, fails over to other channels and records metric
 * counters along the way. A connect call passes through connectAndRecord for metrics, then
 * connectWithRetries for the retry and exclusion loop, then connectOnce to build the transport and
 * client, then openTransport to resolve the device and choose a channel and route. When
 * connectOnce fails, handleConnectError turns the error into a typed WPTException, and
 * handleErrorResponse may then ask for another attempt through RetryableException. The fields
 * transport, client, channelId and protocol are shared by these steps under the object's monitor,
 * and close clears transport and client so that the next connect builds new ones.
 */
package com.amazon.whisperlink.util;

import com.amazon.whisperlink.exception.RetryableException;
import com.amazon.whisperlink.exception.WPTException;
import com.amazon.whisperlink.platform.PlatformManager;
import com.amazon.whisperlink.service.ConnectionInfo;
import com.amazon.whisperlink.service.Device;
import com.amazon.whisperlink.service.DeviceCallback;
import com.amazon.whisperlink.service.DeviceDescription;
import com.amazon.whisperlink.service.RegistrarClient;
import com.amazon.whisperlink.service.RegistrarService;
import com.amazon.whisperlink.service.Route;
import com.amazon.whisperlink.transport.AuthProvider;
import com.amazon.whisperlink.transport.BridgeTransport;
import com.amazon.whisperlink.transport.Channel;
import com.amazon.whisperlink.transport.DirectTransport;
import com.amazon.whisperlink.transport.HeaderTransport;
import com.amazon.whisperlink.transport.ObjectCacheTransport;
import com.amazon.whisperlink.transport.TransportManager;
import com.amazon.whisperlink.transport.TransportOptions;
import com.amazon.whisperlink.transport.TransportParams;
import com.amazon.whisperlink.util.WhisperLog.LogSink.TimerEvent;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.apache.thrift.TException;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.TServiceClientFactory;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

/**
 * Connection to a service that uses local channels or external transports, as needed.
 */
public final class ServiceConnection2<N, T extends TServiceClient>
{

    private static final String TAG = "Connection";

	/**
	 * handleConnectError searches an exception message for these substrings in array order and
	 * reports the first one found, so a message that holds two of them is reported under the
	 * earlier entry.
	 */
	public static final String[] unreachableErrors = new String[] { "ETIMEDOUT", "EHOSTUNREACH", "ECONNREFUSED" };

        /**
         * Service being connected to. buildParams passes it to openTransport, which uses it to
         * choose between a bridged, local or remote transport and to decide whether a secure
         * transport is needed.
         */
        public DeviceDescription description;
        /**
         * Id of the channel chosen by the most recent openTransport call. It is null when no
         * channel was chosen. Metric keys use it, and connectWithRetries adds it to the excluded
         * set when it fails over.
         */
        public String channelId;
        /**
         * Target device. init stores null here for a local device, so the rest of the class reads
         * null as "connect locally".
         */
        public Device device;
        /**
         * Metric-name suffix. init sets it to the platform app id for a callback description and
         * to the service sid otherwise.
         */
        public String name;
        /**
         * Builds the Thrift client over the protocol that connectOnce creates. The first
         * constructor does not check it for null.
         */
        public TServiceClientFactory<T> clientFactory;
        /**
         * Protocol name passed to connectOnce. connectWithRetries resets it to null before each
         * connection. A 501 response in handleErrorResponse may replace it, and the next trial
         * then uses the new name.
         */
        public String protocol;
        /**
         * Private copy of the preferred channel names. It is null when none were given. connect
         * only reads it when the route options ask for FILTERED_CHANNELS.
         */
        public ArrayList<String> channels;

        /**
         * Transport of the current attempt or the live connection. connectOnce sets it, and close
         * closes it and sets it back to null.
         */
        public TTransport transport;
        /**
         * Cached client. A non-null value makes connectWithRetries return it without opening
         * anything, so close must run before a new connection can be made.
         */
        public N client;

        /**
         * Metrics toggle
         */
	public boolean metricsEnabled;
        /**
         * Sink passed to every WhisperLog.recordEvent call. init sets it to null.
         */
        public WhisperLog.LogSink.Callback metrics;

    /**
     * Constructor taking device and description parameters.
     *
     * @param device
     *            Device to open connection to
     * @param description
     *            Service description for the connection
     * @param clientFactory
     *            Client factory used to create new Thrift client connections
     * @param channels
     *            Preferred channels to use for connection
     */
    public ServiceConnection2(Device device, DeviceDescription description, TServiceClientFactory<T> clientFactory,
                                                    List<String> channels) {
        // Both device and description must be non-null here, but init still stores a local device
        // as null. Channels are copied, so later changes to the caller's list have no effect.
        if (device == null) {
            throw new IllegalArgumentException("Input Device is null");
        }
        if (description == null) {
            throw new IllegalArgumentException("Input Description is null");
        }
        init(device, description, clientFactory, channels);
        // Turns metrics on after init, so the counters are recorded from the first connect.
        metricsEnabled = true;
    }

    /**
     * Constructor taking DeviceCallback parameter.
     *
     * @param callback
     *            DeviceCallback object containing Device and DeviceDescription
     *            details
     */
    public ServiceConnection2(DeviceCallback callback, TServiceClientFactory<T> clientFactory) {
        // Takes device and description from the callback. Only the description and the factory are
        // checked for null, and callback.device may be null, which init treats as the local
        // device.
        if (callback == null) {
            throw new IllegalArgumentException("Input DeviceCallback is null");
        }
        DeviceDescription desc = callback.description;
        if (desc == null) {
            throw new IllegalArgumentException("Input DeviceCallback has null description");
        }
        if (clientFactory == null) {
            throw new IllegalArgumentException("Input TServiceClientFactory<T> is null");
        }
        // No channel list is passed, so FILTERED_CHANNELS in connect falls back to an unfiltered
        // connection for instances built this way.
        init(callback.device, desc, clientFactory, null);
    }

    /**
     * Builds a connection to a service on the local device: the device is null, there is no
     * channel list, and metrics are on. Nothing is checked for null here.
     */
    public ServiceConnection2(DeviceDescription description, TServiceClientFactory<T> clientFactory) {
        init(null, description, clientFactory, null);
        metricsEnabled = true;
    }

    /**
     * Resets the connection state and stores the target. It does not open anything; a connect
     * method has to be called afterwards.
     */
    public void init(Device device, DeviceDescription description, TServiceClientFactory<T> clientFactory,
            List<String> channels) {
        // Starts with no transport and no client, so the early return in connectWithRetries does
        // not fire and the first connect opens a new transport.
        client = null;
        transport = null;

        this.clientFactory = clientFactory;
        // A local target is folded into null here, so buildParams, openTransport and
        // handleConnectError only need to test device for null or local.
        this.device = (device == null || WhisperLinkUtil.isLocalDevice(device)) ? null : device;
        this.description = description;
        // Both a null list and an empty list become null, so connect only needs one null check
        // before filtering.
        this.channels = (channels == null || channels.isEmpty()) ? null : new ArrayList<String>(channels);

        // Callback descriptions are named after the local app rather than the service sid, so
        // their metric keys group by app.
        if (WhisperLinkUtil.isCallbackDescription(description)) {
            name = PlatformManager.getPlatformManager().getAppId();
        } else {
            name = description.sid;
        }
        WhisperLog.getTimer();
        metrics = null;
    }

    /**
     * Callback receiving the client or a device error code.
     *
     * @param <N>
     *            The TServiceClient interface for this connection
     */
    public static interface ClientCallback<N> {
        public void onClient(N client) throws TException;

        public void onError(int deviceErrorCode) throws TException;

    }

    public static interface ClientHolder<N> {
    }

    /**
     * Immutable bundle that buildParams fills and openTransport reads. It carries the target
     * device, the service description, the requested channel and the route options for one
     * attempt.
     */
    public static final class ConnectionParams {

        public final Device device;

        public final DeviceDescription description;

        public final String channel;

        /**
         * Null for callback descriptions, because buildParams drops the route options for them. It
         * is also null when the caller passed none.
         */
        public final RouteInfo options;

        public ConnectionParams(Device device, DeviceDescription description, String channel,
                RouteInfo routeOptions) {
            this.device = device;
            this.description = description;
            this.channel = channel;
            this.options = routeOptions;
        }
    }

    /**
     * routeOptions must be non-null here, because its channel field is read at once. With
     * FILTERED_CHANNELS and a stored channel list, each name is tried in list order and the first
     * success is returned. For example, with channels [a, b], a failure on a is logged and b is
     * tried; if b also fails, b's exception is thrown.
     */
    public synchronized Object connect(RouteInfo routeOptions) throws TException {
        // The stored list is ignored for any other route channel value, and also when no list was
        // given; both cases go to the plain connection at the bottom.
        boolean useChannelNameList =  "FILTERED_CHANNELS".equals(routeOptions.channel) &&
                (channels != null && !channels.isEmpty());
        if (useChannelNameList) {
            Iterator<String> candList = channels.iterator();
            TException exception = null;
            while (candList.hasNext()) {
                String channelName = candList.next();
                try {
                    // maxTrials is 0 for every candidate, so openTransport uses 0 for its retry
                    // and timeout values whenever route options are present.
                    return connectAndRecord(channelName, 0, routeOptions);
                } catch (TException e) {
                    WhisperLog.logWarning(TAG,
                            String.format("Connection with %s fails", channelName), null);
                    WhisperLog.logFine(TAG, "Error:", e);
                    exception = e;
                }
            }
            if (exception != null) {
                throw exception;
            } else {
                // Should not come to this branch.
                throw new TException("Cannot make connection");
            }

        } else {
            // No channel name is given, so openTransport either picks among the connected channels
            // of the destination or uses a local transport.
            return connectAndRecord(null, 0, routeOptions);
        }
    }

    /**
     * Returns the cached client, which is null before a successful connect and after close.
     */
    public synchronized N getClient() {
        return client;
    }

    /**
     * connectOnce uses this getter to create both the main client and the response-side client.
     */
    public synchronized TServiceClientFactory<T> getClientFactory() {
        return clientFactory;
    }


    /**
     * Snapshots device, description and channel for one attempt. Callback descriptions get no
     * route options, so openTransport adds no route and connectOnce leaves routeHops unset for
     * them.
     */
    public synchronized ConnectionParams buildParams(String channel, RouteInfo routeOptions) {
        RouteInfo localRoute;
        if (WhisperLinkUtil.isCallbackDescription(description)) {
            localRoute = null;
        } else {
            localRoute = routeOptions;
        }
        return new ConnectionParams(device, description, channel, localRoute);
    }

    /**
     * Attempt connection with MaxTrial check
     */
    public Object connectAndRecord(String channelName, int maxTrials, RouteInfo routeOptions)
            throws TException {
        // Wraps connectWithRetries with counters. It counts one attempt, then either one success
        // keyed by the final channelId, or one failure per excluded channel plus one for the last
        // channelId before the exception is rethrown.
        synchronized (this) {
            Object result;
            // Filled by connectWithRetries with each channel it failed over from. It is created
            // fresh for each call, so exclusions never carry over to the next connect.
            Set<String> excludedChannels = new HashSet<String>();
            try {
                if (metricsEnabled) {
                    WhisperLog.recordEvent(metrics, "CONNECTION_ATTEMPTS_" + name,
                            TimerEvent.COUNTER, 1.0);
                }
                result = connectWithRetries(channelName, maxTrials, routeOptions, excludedChannels);
                if (metricsEnabled) {
                    // channelId is read after connectWithRetries returns, so the success key names
                    // the channel that openTransport chose on the last attempt.
                    WhisperLog.recordEvent(metrics, String.format("%s%s_%s",
                            "CONNECTION_SUCCESS_", name, channelId), TimerEvent.COUNTER, 1.0);
                }
            } catch (TException e) {
                if (metricsEnabled) {
                    // Increment count for unique transport exceptions
                    if (!excludedChannels.isEmpty()) {
                        // Each excluded channel failed with a type 2 or 1012 error before the next
                        // channel was tried, so each one gets its own failure counter.
                        for (String excChanId : excludedChannels) {
                            WhisperLog.recordEvent(metrics, String.format("%s%s_%s",
                                    "CONNECTION_FAILURE_", name, excChanId),
                                    TimerEvent.COUNTER, 1.0);
                        }
                    }
                    WhisperLog.recordEvent(metrics, String.format("%s%s_%s",
                            "CONNECTION_FAILURE_", name, channelId), TimerEvent.COUNTER, 1.0);
                }
                // The original exception is rethrown unchanged after the counters are recorded, so
                // callers see the same error type.
                throw e;
            }
            return result;
        }
    }

    /**
     *
     * @param maxThreadTrials
     *            maximum number of trials handed to the transport layer
     * @param routeOptions
     *            options for the route, may be null
     * @param excludedChannels
     *            list of excluded transports (ids)
     */
    public Object connectWithRetries(String channelName, int maxThreadTrials,
            RouteInfo routeOptions, Set<String> excludedChannels)
            throws TException {
        // Returns the cached client when there is one. Otherwise it loops over connectOnce. A
        // RetryableException counts one trial, and checkAttempts ends the loop on the second one.
        // A WPTException of type 2 or 1012 on a known channel excludes that channel, resets the
        // count and loops again; any other failure closes the transport and is rethrown.
        synchronized (this) {
            // A live connection is reused as is. Callers must call close before they can reconnect
            // with different options.
            if (client != null) {
                return client;
            }
            // Each new connection starts from the default protocol. Only a 501 response inside
            // this loop can change it.
            protocol = null;
            N client;
            // Counts retryable failures on the current channel. It is reset to 0 on fail-over, so
            // each channel gets its own two attempts.
            int trials = 0;
            while (true) {
                WhisperLog.logFine(TAG, "Connection Attempt #:" + trials + ": Excluded transports :"
                        + excludedChannels, null);
                try {
                    try {
                        // Can throw RetryableException
                        client = connectOnce(channelName, protocol, maxThreadTrials, routeOptions,
                                excludedChannels);
                        // Leaves the loop straight after a success, skipping the close at the
                        // bottom, so the new transport stays open for the client.
                        break;
                    } catch (RetryableException re) {
                        Exception e = re.exception;
                        // Counts the wrapped error type of each retryable failure, keyed by the
                        // channel that was just tried.
                        if (e instanceof WPTException && metricsEnabled) {
                            WPTException wpte = (WPTException) e;
                            WhisperLog.recordEvent(metrics, String.format("%s%d_%s_%s",
                                    "CLIENT_WPTE_ERROR_CODE_", wpte.getType(), name, channelId),
                                    TimerEvent.COUNTER, 1.0);
                        }
                        trials++;
                        // Throws a WPTException once trials reaches 2. That exception comes from a
                        // catch clause, so the sibling WPTException clause does not see it; the
                        // outer Throwable clause closes the transport and rethrows it.
                        checkAttempts(trials, re);
                    } catch (WPTException e) {
                        if (metricsEnabled) {
                            String exeMessage = e.getMessage();
                            // When the message contains SocketTimeoutException, the counter is
                            // keyed with 1007 in place of the exception's own type.
                            boolean isTimeout =
                                    !coil.network.e.l(exeMessage) &&
                                            exeMessage.contains("SocketTimeoutException");
                            if (isTimeout) {
                                WhisperLog.recordEvent(metrics, String.format("%s%d_%s_%s",
                                        "CLIENT_WPTE_ERROR_CODE_",
                                        1007, name, channelId),
                                        TimerEvent.COUNTER, 1.0);
                            } else {
                                WhisperLog.recordEvent(metrics, String.format("%s%d_%s_%s",
                                        "CLIENT_WPTE_ERROR_CODE_",
                                        e.getType(), name, channelId),
                                        TimerEvent.COUNTER, 1.0);
                            }
                        }
                        WhisperLog.logWarning(TAG, "Exception in connection. Exception code :" + e.getType()
                                + " :" + e.getClass().toString() + " :" + e.getMessage(), null);
                        /*
                         * Without an explicit channel, exclude the failed transport
                         * and start over with the remaining ones.
                         */
                        if (coil.network.e.l(channelName)) {
                            // Types 2 and 1012 are the ones handleConnectError raises for
                            // unreachable remote devices and for remote transports that are not
                            // open or timed out. These are the only failures that trigger a
                            // fail-over.
                            if (e.getType() == 2
                                    || e.getType() == 1012) {
                                if (channelId != null) {
                                    WhisperLog.logInfo(TAG, "Excluded transport :" + channelId , null);
                                    if (metricsEnabled) {
                                        WhisperLog.recordEvent(metrics, String.format("%s%s_%s",
                                                "CONNECTION_FAIL_OVER_", name, channelId),
                                                TimerEvent.COUNTER, 1.0);
                                    }
                                    // openTransport skips excluded channels when it picks one.
                                    // Without this step the same first connected channel would be
                                    // chosen again and fail the same way.
                                    excludedChannels.add(channelId);
                                    close();
                                    // The next channel starts with a fresh trial count, and the
                                    // earlier close has already dropped the failed transport.
                                    trials = 0;
                                    continue;
                                }
                            }
                        }
                        // Other WPTExceptions, including types 2 and 1012 when a channel name was
                        // given or channelId is null, end the loop. The outer catch closes the
                        // transport before rethrowing.
                        throw e;
                    }
                } catch (Throwable t) {
                    // Releases the half-opened transport before any failure leaves this method, so
                    // the transport and client fields are null afterwards.
                    close();
                    throw t;
                }
                // Reached only after a retryable failure that checkAttempts allowed. It closes the
                // failed transport so that the next connectOnce opens a new one.
                close();
            }
            // Caches the client so that later calls return it without reconnecting.
            this.client = client;
            return client;
        }
    }

    /**
     * Trial limit for one channel. The first retryable failure (count 1) returns normally, and the
     * second (count 2) throws WPTException(-1) wrapping the cause. Each channel therefore gets at
     * most two connectOnce attempts for retryable errors.
     */
    public void checkAttempts(int attemptCount, RetryableException re) throws WPTException {
        boolean shouldRetry = true;
        WhisperLog.logFine(TAG, "Attempts per channel :" + attemptCount + ": channel :"
                + channelId + ": should Retry :" + shouldRetry, null);
        if (attemptCount >= 2) {
            throw new WPTException(-1, re.exception);
        }
    }
    /**
     * One connection attempt. It builds the params, opens a transport through openTransport, then
     * either takes a cached client or opens the transport and builds a Thrift client with the
     * factory. Any exception goes through handleConnectError and then handleErrorResponse, and a
     * WPTException(-1) is thrown only if neither of them threw first.
     */
    public synchronized N connectOnce(String channelName, String protocolName,
                                       int maxThreadTrials, RouteInfo routeOptions,
                                       Set<String> excludedChannels)
            throws TException, RetryableException {
        WhisperLog.logFine(TAG, "doConnectOnce, device=" + WhisperLinkUtil.describeDeviceWithRoutes(device)
                + ", service=" + description + ", protocol=" + protocolName + ", channel=" + channelName
                                                + "; excluded=" + excludedChannels,
                null);
        // -1 marks "no route options". Otherwise the hop count written into a HeaderTransport is
        // 0.
        int routeHops = routeOptions == null ? -1 : 0;

        try {
            ConnectionParams params = buildParams(channelName, routeOptions);
            // openTransport also sets channelId, so every metric key from here on names the
            // channel of this attempt.
            transport = openTransport(params, protocolName, maxThreadTrials, excludedChannels);
            // A null transport means openTransport found no usable channel or route. Type 1 is the
            // value that handleConnectError reports as no route to the service.
            if (transport == null) {
                throw new WPTException(1);
            }
            if (routeHops != -1 && transport instanceof HeaderTransport) {
                ((HeaderTransport) transport).routeHops = routeHops;
            }
            // For an ObjectCacheTransport the client comes from the cache and nothing is opened.
            // For other transports the field stays as it was, which is null when this method is
            // reached through connectWithRetries.
            client = getCachedTransportClient();
            if (client == null) {
                if (metricsEnabled) {
                    WhisperLog.recordEvent(metrics, String.format("%s%s_%s",
                            "CONNECTION_SETUP_TIME_", name, channelId),
                            TimerEvent.START_TIMER, 0.0);
                }
                // The transport is opened before any protocol is built on it, so connection errors
                // surface here and go to the catch block.
                transport.open();
                if (transport instanceof HeaderTransport) {
                    HeaderTransport ht = (HeaderTransport) transport;
                    // A HeaderTransport may already carry a protocol. Only a missing one is
                    // created, from the transport itself.
                    if (ht.protocol == null) {
                        ht.protocol = ht.createProtocol(ht);
                    }
                    client = (N) getClientFactory().getClient(ht.protocol);
                    TTransport responseTransport = ht.responseTransport;
                    TProtocol tProtocol = null;
                    // When the header transport has a separate response transport, a second client
                    // is built over it through the same factory. Its result is not stored.
                    if (responseTransport !=null) {
                        tProtocol = ht.createProtocol(responseTransport);
                    }
                    if (tProtocol !=null) {
                        getClientFactory().getClient(tProtocol);
                    }
                } else {
                    // A plain transport gets a binary protocol directly.
                    client = (N) getClientFactory().getClient(new TBinaryProtocol(transport));
                }
                if (metricsEnabled) {
                    WhisperLog.recordEvent(metrics, String.format("%s%s_%s",
                            "CONNECTION_SETUP_TIME_", name, channelId),
                            TimerEvent.STOP_TIMER, 0.0);
                }
            }
        } catch (Exception e) {
            WhisperLog.logFine(TAG, "Exception in connection:" + e.getMessage(), e);
            if (metricsEnabled) {
                WhisperLog.recordEvent(metrics, String.format("%s%s_%s",
                        "CONNECTION_SETUP_TIME_", name, channelId),
                        TimerEvent.REMOVE_TIMER, 0.0);
            }
            // handleConnectError throws for the error classes it recognizes, so
            // handleErrorResponse only sees errors that it did not map.
            handleConnectError(e);
            // For a HeaderTransport this always throws, either a RetryableException or a
            // WPTException built from the response code, so the generic error below applies only
            // to other transport types.
            handleErrorResponse(transport, protocolName, e);
            throw new WPTException(-1, "Unknown error: "
                    + e.getClass().toString() + ":" + e.getMessage());
        }
        // Catches the case where the cache lookup found nothing and no client was built.
        if (client == null) {
            throw new WPTException(-1, "Connection client is null");
        }
        return client;
    }

    /**
     * Looks up a cached client by the ObjectCacheTransport object id and stores the result in the
     * client field. A missing entry is logged and counted, and null is returned, which makes
     * connectOnce build a client through the factory.
     */
    public N getCachedTransportClient() {
        if (transport instanceof ObjectCacheTransport) {
                WhisperLog.logFine(TAG, "Returning a cache transport for " + description.sid, null);
                final String id = ((ObjectCacheTransport) transport).objectId;
                client = (N) ObjectCacheTransport.clientCache.get(id);
                if (null == client) {
                    WhisperLog.logWarning(TAG, "Unable to get client for TWpObjectCacheTransport: "
                            + ((ObjectCacheTransport) transport).objectId, null);
                    if (metricsEnabled) {
                            WhisperLog.recordEvent(metrics, String.format("%s%s_%s",
                                    "CLIENT_TWPOCTRANSPORT_ERROR_", name, channelId),
                                    TimerEvent.COUNTER, 1.0);
                    }
                }
        }
        return client;
    }

    /**
     * Resolves the target device, then chooses a transport: a wrapped local transport for bridged
     * services, a local transport for local destinations, or a channel transport for remote ones
     * built from the destination's route. Non-direct, non-cached transports are wrapped in a
     * HeaderTransport or in an auth-provider transport. The chosen channel id is stored in
     * channelId, and a null transport is returned when no channel or route fits.
     */
    public TTransport openTransport(ConnectionParams params, String protocolName, int maxRetries,
            Set<String> excludedChannels) throws TTransportException {
        TransportManager manager = TransportManager.Holder.INSTANCE;
        Device targetDevice = params.device;
        DeviceDescription serviceDescription = params.description;
        String channel = params.channel;
        RouteInfo options = params.options;
        ServiceConnection2<RegistrarService, RegistrarClient> registrar = null;
        ConnectionInfo info;
        // Remote targets ask the registrar for connection info, which can carry a resolved
        // destination with routes and the endpoints for the header.
        if (targetDevice != null && !WhisperLinkUtil.isLocalDevice(targetDevice)) {
            try {
                // A TException from the registrar lookup is caught below, and info then falls back
                // to local source with the given target.
                registrar = WhisperLinkUtil.getRegistrarConnection();
                info = registrar.getClient().getConnectionInfo(targetDevice.uuid);
            } catch (TException e) {
                WhisperLog.logSevere("TTransportManager",
                        "Exception when trying to get ConnectionInfo from Registrar. Using the default device passed in. Exception :"
                        + e.getMessage(), null);
                info = new ConnectionInfo();
                info.source = WhisperLinkUtil.getLocalDevice();
                info.destination = targetDevice;
            } finally {
                // The registrar connection is closed on both success and failure, so the lookup
                // does not keep a registrar transport open.
                if (registrar != null) {
                    registrar.close();
                }
            }
            Device resolved = info.destination;
            // The resolved device is used only when it has routes and either fits the channel
            // check or has a route for the requested channel. Otherwise the given device stays the
            // target and becomes info.destination.
            if (resolved != null && resolved.getRoutesSize() != 0
                    && (coil.network.e.l(channel) || resolved.routes.containsKey(channel))) {
                targetDevice = resolved;
            } else {
                info.destination = targetDevice;
            }
            // An explicit route in the options is stored on the destination under the requested
            // channel, so it wins over any resolved route for that channel.
            if (options != null) {
                Route route = options.route;
                if (route != null) {
                    info.destination.routes.put(channel, route);
                }
            }
        } else {
            // Local targets use the local device as both source and destination, so the
            // local-transport branch is taken below.
            info = new ConnectionInfo();
            info.destination = info.source = WhisperLinkUtil.getLocalDevice();
        }
        TransportManager.TransportResult result;
        // Bridged services always use a local transport, whatever the destination. The bridge
        // transport carries the target device, and the channel comes from the local result.
        if (manager.isBridgedService(serviceDescription)) {
            WhisperLog.logFine("TTransportManager",
                    String.format("Get transport for bridge service %s", serviceDescription.sid), null);
            TransportManager.TransportResult bridged = manager.getLocalTransport(serviceDescription, null,
                    maxRetries, excludedChannels);
            if (bridged != null) {
                result = new TransportManager.TransportResult(
                        new BridgeTransport(bridged.transport, targetDevice), bridged.channelId);
            } else {
                // No local transport was found, so the result has neither transport nor channel.
                // connectOnce then throws its type 1 error.
                result = new TransportManager.TransportResult(null, null);
            }
        } else {
            int connectTimeout;
            // maxRetries is passed through as the connect timeout only when no route options are
            // present. With options it is 0.
            if (options == null) {
                connectTimeout = maxRetries;
            } else {
                connectTimeout = 0;
            }
            Device destination = info.destination;
            TransportManager.TransportResult candidate;
            boolean secure;
            String associatedId;
            // A destination that is null or local goes to the transport manager's local transport,
            // never secure and with no associated id.
            if (destination == null || WhisperLinkUtil.isLocalDevice(destination)) {
                WhisperLog.logFine("TTransportManager",
                        String.format("Get transport for local device %s", serviceDescription.sid), null);
                candidate = manager.getLocalTransport(serviceDescription, channel, maxRetries, excludedChannels);
                secure = false;
                associatedId = null;
            } else {
                WhisperLog.logFine("TTransportManager",
                        String.format("Get transport for remote device %s",
                                serviceDescription.sid + "; channel:" + channel), null);
                // Only remote transports can be secure. The service's security setting decides
                // whether the secure or plain channel transport is requested below.
                secure = WhisperLinkUtil.isSecureRequired(serviceDescription.security);
                if (destination != null && destination.getRoutesSize() != 0) {
                    Channel channelFactory;
                    // When a channel is named, only that channel is used, and only if the
                    // destination has a route for it. There is no fallback to other channels.
                    if (!coil.network.e.l(channel)) {
                        if (!coil.network.e.l(channel) && destination.getRoutesSize() != 0
                                && destination.routes.containsKey(channel)) {
                            WhisperLog.logFine("TTransportManager", "Getting external transport for channel:" + channel,
                                    null);
                            channelFactory = PlatformManager.getPlatformManager().getChannel(channel);
                        } else {
                            channelFactory = null;
                        }
                    } else {
                        // With no channel named, every connected, non-excluded channel that has a
                        // route to the destination is collected in a TreeSet. The first one in the
                        // set's ordering is chosen.
                        TreeSet<Channel> connectedChannels = new TreeSet<Channel>();
                        if (destination.getRoutesSize() != 0) {
                            for (String routeChannelId : destination.routes.keySet()) {
                                Channel routeChannel = PlatformManager.getPlatformManager().getChannel(routeChannelId);
                                WhisperLog.logFine("TTransportManager",
                                        "Getting external transport for channel:" + routeChannelId
                                        + ": Channel connected? :"
                                        + (routeChannel == null ? false : routeChannel.isConnected())
                                        + ": ext channel :" + routeChannel, null);
                                // Skipping excluded ids here is what lets connectWithRetries fail
                                // over to the next connected channel after a type 2 or 1012 error.
                                if (routeChannel != null && routeChannel.isConnected()
                                        && !excludedChannels.contains(routeChannel.getId())
                                        && destination.routes.get(routeChannel.getId()) != null) {
                                    connectedChannels.add(routeChannel);
                                }
                            }
                        }
                        Iterator<Channel> connectedIterator = connectedChannels.iterator();
                        if (connectedIterator.hasNext()) {
                            channelFactory = connectedIterator.next();
                        } else {
                            channelFactory = null;
                        }
                    }
                    // No matching channel leaves candidate null, and the result then carries a
                    // null transport with the requested channel name.
                    if (channelFactory == null) {
                        WhisperLog.logSevere("TTransportManager",
                                "Unable to get external transport, channel factory is null, channel=" + channel, null);
                        candidate = null;
                    } else {
                        // The route is looked up again by the chosen channel's own id, which may
                        // differ from the requested name when the channel was picked from the
                        // connected set.
                        Route route = destination.routes.get(channelFactory.getId());
                        if (route != null) {
                            TTransport externalTransport;
                            if (secure) {
                                TransportParams.Builder builder = new TransportParams.Builder();
                                builder.route = route;
                                // The retry count also serves as the transport timeout. Negative
                                // values are clamped to 0, so for example -3 becomes 0 while 5
                                // stays 5.
                                builder.timeout = maxRetries < 0 ? 0 : maxRetries;
                                builder.connectTimeout = connectTimeout < 0 ? 0 : connectTimeout;
                                externalTransport = channelFactory.getSecureTransport(new TransportParams(builder));
                            } else {
                                TransportParams.Builder builder = new TransportParams.Builder();
                                builder.route = route;
                                builder.timeout = maxRetries < 0 ? 0 : maxRetries;
                                builder.connectTimeout = connectTimeout < 0 ? 0 : connectTimeout;
                                externalTransport = channelFactory.getTransport(new TransportParams(builder));
                            }
                            // The candidate is recorded under the chosen channel's id, so
                            // channelId later names the channel that was actually used.
                            candidate = new TransportManager.TransportResult(externalTransport, channelFactory.getId());
                        } else {
                            WhisperLog.logSevere("TTransportManager",
                                    "Unable to get external transport, route info null, channel=" + channel, null);
                            candidate = null;
                        }
                    }
                } else {
                    WhisperLog.logSevere("TTransportManager",
                            "Unable to get external transport, device or routes is null, channel=" + channel, null);
                    candidate = null;
                }
                if (candidate != null) {
                    if (options != null && Boolean.TRUE.equals(null)) {
                        HashMap<TransportOptions.Feature, Object> requiredFeatures =
                                new HashMap<TransportOptions.Feature, Object>();
                        TreeSet<Channel> associatedChannels = new TreeSet<Channel>();
                        Iterator<Channel> channelIterator = PlatformManager.getPlatformManager().getChannels().iterator();
                        while (channelIterator.hasNext()) {
                            Channel associatedChannel = channelIterator.next();
                            WhisperLog.logInfo("TTransportManager", "Looking at channel :"
                                    + (associatedChannel != null ? associatedChannel.getId() : "No id"), null);
                            if (associatedChannel != null && associatedChannel.getOptions() != null) {
                                TransportOptions transportOptions = associatedChannel.getOptions();
                                // A channel matches only when it offers every required feature
                                boolean matches = false;
                                if (requiredFeatures.size() != 0) {
                                    matches = true;
                                    for (Map.Entry<TransportOptions.Feature, Object> entry : requiredFeatures.entrySet()) {
                                        Object value = transportOptions.features.get(entry.getKey());
                                        if (value == null) {
                                            matches = false;
                                            break;
                                        }
                                        int ordinal = entry.getKey().ordinal();
                                        if (ordinal != 0) {
                                            if ((ordinal == 1 || ordinal == 2) && (!(value instanceof Boolean)
                                                    || ((Boolean) value).booleanValue()
                                                    != ((Boolean) entry.getValue()).booleanValue())) {
                                                matches = false;
                                                break;
                                            }
                                        } else if (!(value instanceof Integer) || ((Integer) value).intValue()
                                                < ((Integer) entry.getValue()).intValue()) {
                                            matches = false;
                                            break;
                                        }
                                    }
                                }
                                if (matches) {
                                    associatedChannels.add(associatedChannel);
                                }
                            }
                        }
                        WhisperLog.logFine("TTransportManager",
                                "Associated channels size=" + associatedChannels.size(), null);
                        Channel associatedFactory;
                        if (associatedChannels.size() > 0) {
                            associatedFactory = associatedChannels.iterator().next();
                        } else {
                            associatedFactory = null;
                        }
                        WhisperLog.logFine("TTransportManager", "AssociatedFactory obtained :" + associatedFactory, null);
                        if (associatedFactory != null) {
                            associatedId = associatedFactory.getId();
                        } else {
                            associatedId = null;
                        }
                        WhisperLog.logFine("TTransportManager", "Associated Id obtained :" + associatedId, null);
                    } else {
                        associatedId = null;
                    }
                } else {
                    associatedId = null;
                }
            }
            // A null candidate still records the requested channel name, so failure metrics and
            // fail-over exclusion use it.
            if (candidate == null) {
                result = new TransportManager.TransportResult(null, channel);
            } else {
                Channel resultChannel = PlatformManager.getPlatformManager().getChannel(candidate.channelId);
                Device source = info.source;
                // The route address is taken from the source's route on the same channel. It is
                // null when the channel or source is unknown or the source has no such route.
                String routeAddress = resultChannel != null && source != null && source.getRoutesSize() > 0
                        && source.routes.containsKey(candidate.channelId)
                        ? resultChannel.getRouteAddress(source.routes.get(candidate.channelId)) : null;
                TTransport wrapped = candidate.transport;
                // Direct and cached transports are used as they are. Every other transport is
                // wrapped so that request and response headers are exchanged.
                if (!(wrapped instanceof DirectTransport) && !(wrapped instanceof ObjectCacheTransport)) {
                    HeaderTransport headerTransport;
                    // When an AuthProvider feature exists and the service requires security, the
                    // provider creates the transport in place of the HeaderTransport built below.
                    if (PlatformManager.getPlatformManager().hasFeature(AuthProvider.class) && secure) {
                        AuthProvider authProvider = PlatformManager.getPlatformManager().getFeature(AuthProvider.class);
                        String accountHint = source.accountHint;
                        WhisperLinkUtil.getDeviceInfo(source);
                        headerTransport = authProvider.createTransport();
                        wrapped = headerTransport;
                    } else {
                        // The header transport carries the associated id, service, source and
                        // destination devices, endpoints, channel id, protocol name, route address
                        // and account hint for the remote side.
                        headerTransport = new HeaderTransport(wrapped, associatedId, serviceDescription, source,
                                destination, true, null, candidate.channelId, protocolName, false,
                                info.sourceEndpoint, info.destinationEndpoint, routeAddress, source.accountHint,
                                WhisperLinkUtil.getDeviceInfo(source));
                        wrapped = headerTransport;
                    }
                    if (options != null && Boolean.TRUE.equals(null)) {
                        headerTransport.associated = true;
                    }
                }
                result = new TransportManager.TransportResult(wrapped, candidate.channelId);
            }
        }
        // channelId is set whether or not a transport was found, so callers can always tell which
        // channel the attempt used.
        channelId = result.channelId;
        return result.transport;
    }

    /**
     * Closes the current transport and drops the cached client, so the next connect opens a new
     * connection. Calling it with no open transport only clears the client.
     */
    public synchronized void close() {
        WhisperLog.logFine(TAG, "calling Connection.close for device() "
                + WhisperLinkUtil.describeDeviceWithRoutes(device), null);
        // The field is copied to a local before closing, and the field is cleared only after the
        // close call returns.
        TTransport transport=this.transport;
        if (transport != null) {
            transport.close();
            this.transport=null;
        }
        this.client = null;
    }

    /**
     * Connects with no channel and no route options. maxTrials is 0, so openTransport passes 0 as
     * its retry and connect timeout values.
     */
    public synchronized N connectDefault() throws TException {
        return (N) connectAndRecord(null, 0, null);
    }

    /**
     * Like connectDefault, but maxRetries reaches openTransport, where it becomes the transport
     * retry count, the timeout and, with no route options, the connect timeout.
     */
    public synchronized N connectWithRetryCount(int maxRetries) throws TException {
        return (N) connectAndRecord(null, maxRetries, null);
    }

    /**
     * Common function to handle connection errors
     *
     * throws WPTException
     */
    public void handleConnectError(Exception e) throws WPTException {

        // Maps a connection failure to a typed WPTException. The checks run in order: type 1 stays
        // type 1; a message naming an unreachable error becomes type 2; a TTransportException for
        // a local target becomes 1006 or 1011; a remote NOT_OPEN or TIMED_OUT becomes 1012. Any
        // other error returns normally so that handleErrorResponse can inspect the transport.
        boolean noRouteFound = false;

        if (e instanceof WPTException) {
            WPTException wpte = (WPTException) e;
            if (wpte.getType() == 1) {
                noRouteFound = true;
                WhisperLog.logWarning(TAG, "No route to service :" + description + ": on device :"
                        + WhisperLinkUtil.describeDevice(device), null);
            }
        }

        // The new exception wraps the original, so the cause is kept while the type stays 1.
        if (noRouteFound) {
            // Rethrow exception
            throw new WPTException(1, e);
        }

        boolean deviceUnreachable = false;
        String patern = null;
        String exceptionMessage = e.getMessage();
        if (exceptionMessage != null) {
            // For example, a message containing EHOSTUNREACH sets the pattern to EHOSTUNREACH, and
            // the error becomes a type 2 exception. connectWithRetries may then fail over on it.
            for (String msg : unreachableErrors) {
                if (exceptionMessage.contains(msg)) {
                    patern = msg;
                    deviceUnreachable = true;
                    break;
                }
            }
        }
        if (deviceUnreachable) {
            WhisperLog.logWarning(TAG, "Could not reach service." + description + "On device :"
                    + WhisperLinkUtil.describeDevice(device) + ". Error code :" + patern, null);
            WhisperLog.logFine(TAG, "Message :" + exceptionMessage, null);
            if (metricsEnabled) {
                WhisperLog.recordEvent(metrics, String.format("%s%s_%s_%s",
                        "CLIENT_WPTE_ERROR_CODE_", patern, name, channelId),
                        TimerEvent.COUNTER, 1.0);
            }
            deviceUnreachable = true;
        }
        if (deviceUnreachable) {
            WhisperLog.logFine(TAG, "Return ERROR_DEVICE_UNREACHABLE", null);
            throw new WPTException(2, e);
        }

        // Reached only when no unreachable pattern matched. A local target with a
        // TTransportException always throws here, so the remote checks below never see local
        // errors.
        boolean serviceUnavailable = (device == null || WhisperLinkUtil.isLocalDevice(device))
                && (e instanceof TTransportException);
        if (serviceUnavailable) {
            boolean connectionFail = false;
            if (e instanceof TTransportException) {
                String msg = e.getMessage();
                // Only callback descriptions whose message contains "Connection refused" become
                // 1006. Every other local transport failure becomes 1011.
                if (WhisperLinkUtil.isCallbackDescription(description)
                        && ((device == null || WhisperLinkUtil.isLocalDevice(device)) && msg != null &&
                           msg.contains("Connection refused"))) {
                    connectionFail = true;
                }
            }
            if (connectionFail) {
                throw new WPTException(1006, e);
            } else {
                throw new WPTException(1011, e);
            }
        }

        // Only a remote TTransportException of type NOT_OPEN or TIMED_OUT becomes 1012, the other
        // type that makes connectWithRetries fail over. Other remote transport types fall through.
        if (device != null && !WhisperLinkUtil.isLocalDevice(device) &&
                e instanceof TTransportException) {
            boolean timeout =
                    (((TTransportException) e).getType() == TTransportException.NOT_OPEN ||
                            ((TTransportException) e).getType() == TTransportException.TIMED_OUT);
            if (timeout) {
                throw new WPTException(1012, e);
            }
        }

    }

    /**
     * Reads the response headers of a failed HeaderTransport and turns the response code into an
     * exception. 401, 501 and 505 can mark the failure as retryable. Transports of any other type
     * return without throwing, which leaves connectOnce to throw its generic error.
     */
    public void handleErrorResponse(TTransport thriftTransport, String protocolName,
                                     Exception e) throws RetryableException, TTransportException {

        if (thriftTransport instanceof HeaderTransport) {
            HeaderTransport transport = (HeaderTransport) thriftTransport;
            int errCode = -1;
            try {
                // A failure to read the headers leaves errCode at -1, which is handled as "no
                // response code".
                transport.readResponseHeaders();
                errCode = transport.responseCode;
                WhisperLog.logFine(TAG, "Error code obtained from response :" + errCode,null);
            } catch (TTransportException exp){
                WhisperLog.logWarning(TAG, "ErrorType: " + exp.getType() + " " + exp, null);
            }
            if (errCode == -1) {
                WhisperLog.logSevere(TAG, "Could not get response code for connection failure to :"
                        + description + ": on device :" + WhisperLinkUtil.describeDevice(device), null);
            }

            if (errCode == -1) {
                // With no response code, a WPTException of non-zero type is passed on as it is,
                // and anything else is wrapped as type -1.
                if (e instanceof WPTException && ((WPTException) e).getType() != 0) {
                    throw (WPTException) e;
                }
                WPTException exception = new WPTException(-1, e);
                throw exception;
            }
            // The exception for the response code is built first. The switch below only decides
            // whether it is thrown directly or wrapped as retryable.
            WPTException wptExp = HeaderTransport.exceptionForCode(errCode);
            boolean shouldRetry=false;
            synchronized(this) {
                switch (errCode){
                    case HttpURLConnection.HTTP_UNAUTHORIZED: //401
                            WhisperLog.logInfo(TAG, "Unable to authenticate with other device,"
                                    + " clearing tokens and retrying (once).", null);
                            // A 401 from a local target is not retried. For a remote one, any auth
                            // tokens are cleared before the retry. With checkAttempts, a second
                            // 401 on the same channel ends in WPTException(-1).
                            if (device == null) {
                                break;
                            }
                            if (PlatformManager.getPlatformManager().hasFeature(AuthProvider.class)) {
                                PlatformManager.getPlatformManager().getFeature(AuthProvider.class).clearTokens();
                            }
                            shouldRetry = true;
                            break;
                    case HttpURLConnection.HTTP_NOT_IMPLEMENTED: //501
                            // A 501 retries only when the x-amzn-avail-prots header names a
                            // supported protocol other than the one just tried.
                            HashMap<String, String> respHeaders = transport.responseHeaders;
                            String supportedHeaders = null;
                            if(respHeaders != null) {
                                supportedHeaders = respHeaders.get("x-amzn-avail-prots");
                            }
                            WhisperLog.logInfo(TAG, "supported headers :" + supportedHeaders, null);
                            String replProtocol = null;
                            if (!coil.network.e.l(supportedHeaders)) {
                                String[] protocols = supportedHeaders.split(",");
                                // Takes the first supported protocol, after trimming, that differs
                                // from the current one. For example, the header "p1, p2" with p1
                                // current and p2 supported gives p2.
                                for (String protocol : protocols) {
                                    protocol = protocol.trim();
                                    if (!WhisperLinkUtil.isSupportedProtocol(protocol)
                                            || protocol.equals(this.protocol)) {
                                        continue;
                                    }
                                    replProtocol = protocol;
                                    break;
                                }
                            }
                            // No replacement protocol was found, so the 501 is thrown without a
                            // retry.
                            if (coil.network.e.l(replProtocol)) {
                                break;
                            }
                            WhisperLog.logInfo(TAG, "Specified protocol " + protocolName
                                + " is not supported, attempting connection again with new protocol: " + replProtocol, null);
                            // Storing the new protocol in the field is what makes the next
                            // connectOnce call in connectWithRetries use it.
                            this.protocol = replProtocol;
                            shouldRetry = true;
                            break;
                    case HttpURLConnection.HTTP_VERSION: //505
                            // A 505 is retried only for a remote device, and only when
                            // DeviceBroadcaster.notifyDevice reports success on the current
                            // channel. This case then falls through to the default log line.
                            if (device != null) {
                                WhisperLog.logInfo(TAG, "Service requires symmetric discovery " +
                                        "but the local device is unknown on destination device", null);
                                if (DeviceBroadcaster.notifyDevice(device, channelId)) {
                                    shouldRetry = true;
                                }
                            }
                            // fall through
                    default:
                                WhisperLog.logFine(TAG, "Error code is not recognized, code="
                                                + errCode, null);
                            break;
                }
            }
            WhisperLog.logFine(TAG, "Error code obtained from response=" + errCode + ", performRetry="
                            + shouldRetry, null);
            // A retryable exception goes back to connectWithRetries, which counts a trial and
            // tries again, or stops on the second trial.
            if (shouldRetry) {
                throw new RetryableException(wptExp);
            } else {
                throw wptExp;
            }
        }
    }

}
