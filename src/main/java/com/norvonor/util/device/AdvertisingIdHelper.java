/*
 * Reads the device's advertising ID by binding straight to the Google Play services identifier
 * service and calling it over Binder. fetch binds and then blocks for up to ten seconds while the
 * connection callback hands the binder over through a queue. It then calls getId, either on the
 * service's local interface or through a proxy that builds the call parcels by hand. Once binding
 * succeeds, it unbinds on every path. It returns an empty string when binding fails, when no
 * binder arrives or when the call throws.
 */
package com.norvonor.util.device;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * 获取AdvertisingID的工具类
 */
public final class AdvertisingIdHelper {

    @SuppressLint("WrongConstant")
    public static String fetch(Context context) {
        final AdvertisingServiceConnection connection = new AdvertisingServiceConnection();
        // Setting the package makes the intent explicit, which bindService requires, and limits
        // the binding to Play services.
        Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
        intent.setPackage("com.google.android.gms");
        if (context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            try {
                IBinder binder = connection.waitForBinder();
                IAdvertisingIdService adInterface;
                if (binder == null) {
                    adInterface = null;
                } else {
                    // queryLocalInterface returns the implementation itself only when the service
                    // runs in this process; otherwise the raw binder is wrapped in the proxy.
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                    adInterface = localInterface instanceof IAdvertisingIdService
                            ? (IAdvertisingIdService) localInterface
                            : new IAdvertisingIdService.Stub.Proxy2(binder);
                }
                // When no binder arrived, adInterface is null, and the resulting
                // NullPointerException is caught below and turned into an empty string.
                return adInterface.getId();
            } catch (Exception e) {
                return "";
            } finally {
                // Unbinding here frees the connection whether getId returned or threw.
                context.unbindService(connection);
            }
        }
        return "";
    }

    public static final class AdvertisingServiceConnection implements ServiceConnection {

        /**
         * Each connection hands out its binder only once, and a second call to waitForBinder
         * throws.
         */
        public boolean consumed = false;

        /**
         * The queue carries the binder from the callback thread to the thread blocked in
         * waitForBinder.
         */
        public final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>();

        public IBinder waitForBinder() throws InterruptedException {
            if (this.consumed) {
                throw new IllegalStateException();
            }
            this.consumed = true;
            // Waits up to 10 s for onServiceConnected; null when no binder came.
            return this.binderQueue.poll(10, TimeUnit.SECONDS);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                // The queue has no capacity bound, so put does not block here.
                if (service != null) this.binderQueue.put(service);
            } catch (InterruptedException localInterruptedException) {
            }
        }
    }

    /**
     * Google Play 服务广告 ID 的 Binder 接口
     */
    public interface IAdvertisingIdService extends IInterface {
        String getId() throws RemoteException;

        abstract class Stub extends Binder implements IAdvertisingIdService {

            public static final class Proxy2 implements IAdvertisingIdService {

                public IBinder remote;

                public Proxy2(IBinder remote) {
                    this.remote = remote;
                }

                @Override
                public IBinder asBinder() {
                    return remote;
                }

                @Override
                public String getId() throws RemoteException {
                    Parcel localParcel1 = Parcel.obtain();
                    Parcel localParcel2 = Parcel.obtain();
                    String id;
                    try {
                        // The service checks that this token matches its interface descriptor
                        // before it reads the call.
                        localParcel1.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                        this.remote.transact(1, localParcel1, localParcel2, 0);
                        // An exception raised by the service is rethrown here rather than read as
                        // the ID.
                        localParcel2.readException();
                        id = localParcel2.readString();
                    } finally {
                        // Both parcels are recycled even when the transaction throws.
                        localParcel2.recycle();
                        localParcel1.recycle();
                    }
                    return id;
                }
            }

            public static final int NO_TRANSACTION = 0;
        }
    }

}
