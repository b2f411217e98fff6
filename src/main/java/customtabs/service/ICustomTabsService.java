/*
 * A binder interface for a custom tabs service with two calls, newSession and warmup.
 * Stub.asInterface returns the object itself when the binder lives in this process. Otherwise it
 * wraps the binder in Proxy, which marshals each call into a Parcel and sends it with transact.
 */
package customtabs.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ICustomTabsService extends IInterface {
    public static abstract class Stub extends Binder implements ICustomTabsService
    {

        public static ICustomTabsService asInterface(IBinder binder)
        {
            if(binder == null)
            {
                // A null binder gives null rather than a Proxy, so callers must check the result.
                return null;
            }
            // Proxy writes this same descriptor as its interface token, so the string must match
            // the one the service side uses.
            IInterface localInterface = binder.queryLocalInterface("android.support.customtabs.ICustomTabsService");
            if(localInterface != null && (localInterface instanceof ICustomTabsService))
            {
                return (ICustomTabsService)localInterface;
            } else
            {
                return new Proxy(binder);
            }
        }

        private static class Proxy
                implements ICustomTabsService
        {

            Proxy(IBinder remote)
            {
                this.remote = remote;
            }

            public boolean newSession(ICustomTabsCallback callback)
                    throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // A null callback is written as a null binder rather than skipped, which keeps
                    // the parcel layout fixed.
                    IBinder callbackBinder = null;
                    if (callback != null)
                        callbackBinder = callback.asBinder();
                    data.writeStrongBinder(callbackBinder);
                    // Transaction code 3 is used for newSession and 2 for warmup, and these
                    // numbers must match the service's dispatch. readException rethrows any
                    // exception the service reported, and a nonzero int in the reply means true.
                    remote.transact(3, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                }
                finally
                {
                    // Both parcels are returned to the pool in finally, even when transact or
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            public boolean warmup(long flags)
                    throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    data.writeLong(flags);
                    remote.transact(2, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                }

                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            public IBinder asBinder()
            {
                return remote;
            }

            private IBinder remote;

        }


    }

    public abstract boolean newSession(ICustomTabsCallback callback)
            throws RemoteException;

    public abstract boolean warmup(long flags)
            throws RemoteException;
}
