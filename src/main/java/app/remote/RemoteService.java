/*
 * Binder IPC client for a remote service that exposes a name and an enabled flag, laid out like an
 * AIDL-generated interface. Stub.asInterface returns the in-process implementation when the binder
 * has one and otherwise wraps the binder in Proxy2, which marshals each call into a Parcel
 * transaction. Each proxy call writes the interface token, sends a fixed transaction code,
 * rethrows any exception the remote side reported, and then reads the result.
 */
package app.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import common.core.base.util.StringDecoder;

public interface RemoteService extends IInterface {
    String getName() throws RemoteException;

    boolean isEnabled() throws RemoteException;

    public static abstract class Stub extends Binder implements RemoteService {
        /**
         * Identifies this interface when asInterface asks the binder for a local implementation.
         */
        public static final String DESCRIPTOR = StringDecoder.decode("");

        public static RemoteService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            // Non-null only when the binder is a local Binder attached to an interface under this
            // descriptor; the instanceof check then rejects an object of any other type.
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (queryLocalInterface != null && (queryLocalInterface instanceof RemoteService)) {
                return (RemoteService) queryLocalInterface;
            }
            // Every later call on the returned proxy goes through transact on this binder.
            return new Proxy2(iBinder);
        }

        public static class Proxy2 implements RemoteService {
            public IBinder remote;

            public Proxy2(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }

            @Override // app.remote.RemoteService
            public String getName() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                // One parcel carries the request and the other the reply; the finally block
                // returns both to the pool even when transact or readException throws.
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(StringDecoder.decode(""));
                    // Code 1 selects getName; flags 0 makes the call synchronous, so it waits for
                    // the reply.
                    this.remote.transact(1, obtain, obtain2, 0);
                    // Must come before reading the result, because it consumes the exception
                    // header the remote side writes into the reply and rethrows it here.
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override // app.remote.RemoteService
            public boolean isEnabled() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(StringDecoder.decode(""));
                    // Code 3 selects isEnabled; the reply carries the boolean as an int, and any
                    // non-zero value counts as true.
                    this.remote.transact(3, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }
}
