package customtabs.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ICustomTabsService extends IInterface {
    public static abstract class Stub extends Binder implements ICustomTabsService
    {

        /**
         * Returns null for a null binder and the local object when the service lives in this
         * process. Otherwise it returns a Proxy that marshals each call over the binder.
         */
        public static ICustomTabsService asInterface(IBinder ibinder)
        {
            if(ibinder == null)
            {
                return null;
            }
            // This descriptor must match the one the service side checks; the same string is
            // written as the interface token in every call.
            IInterface iinterface = ibinder.queryLocalInterface("android.support.customtabs.ICustomTabsService");
            if(iinterface != null && (iinterface instanceof ICustomTabsService))
            {
                return (ICustomTabsService)iinterface;
            } else
            {
                return new Proxy(ibinder);
            }
        }

        private static class Proxy
                implements ICustomTabsService
        {

            Proxy(IBinder remote)
            {
                this.remote = remote;
            }

            /**
             * Sends the callback's binder, or null when no callback is given. The reply carries
             * any remote exception first, then an int where nonzero means true.
             */
            public boolean newSession(ICustomTabsCallback icustomtabscallback)
                    throws RemoteException
            {
                int i = 1;
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();

                boolean flag =false;
                try {parcel.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    IBinder ibinder=null;
                    if (icustomtabscallback != null)
                        ibinder = icustomtabscallback.asBinder();
                    parcel.writeStrongBinder(ibinder);
                    // Transaction codes must match the service's numbering; changing one calls a
                    // different method.
                    remote.transact(3, parcel, parcel1, 0);
                    parcel1.readException();
                    flag = false;
                    if (parcel1.readInt() == 0)
                        i = 0;


                    if(i!=0)
                    {
                        flag = true;
                    }

                }
                finally
                {
                    // Both parcels go back to the pool even when transact or readException throws.
                    parcel1.recycle();
                    parcel.recycle();
                }
                return flag;
            }

            public boolean warmup(long l)
                    throws RemoteException
            {
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try
                {
                    parcel.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    parcel.writeLong(l);
                    remote.transact(2, parcel, parcel1, 0);
                    parcel1.readException();
                    return parcel1.readInt() != 0;
                }

                finally
                {
                    parcel1.recycle();
                    parcel.recycle();
                }
            }

            public IBinder asBinder()
            {
                return remote;
            }

            private IBinder remote;

        }


    }

    public abstract boolean newSession(ICustomTabsCallback icustomtabscallback)
            throws RemoteException;

    public abstract boolean warmup(long l)
            throws RemoteException;
}
