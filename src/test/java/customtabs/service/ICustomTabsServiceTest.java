/*
 * Checks the Binder proxy and stub of ICustomTabsService within one process. A hand-written Binder
 * plays the remote side: it reads what the proxy wrote and answers with a chosen int. The test
 * also checks what asInterface returns for null and for a local object.
 */
package customtabs.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ICustomTabsServiceTest {
    private static final String DESCRIPTOR = "android.support.customtabs.ICustomTabsService";

    /** A remote service: checks the descriptor, keeps the code and the argument, answers reply. */
    private static class RemoteService extends Binder {
        final List<Object> received = new ArrayList<>();
        int reply = 1;

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel replyParcel, int flags) {
            // enforceInterface throws when the proxy wrote another descriptor, so a mismatch fails
            // the test.
            data.enforceInterface(DESCRIPTOR);
            received.add(code);
            // Code 3 is read back as a binder and any other code as a long, to match the two calls
            // the test makes.
            received.add(code == 3 ? data.readStrongBinder() : data.readLong());
            replyParcel.writeNoException();
            // The int written here becomes the call's boolean result: 1 gives true and 0 gives
            // false.
            replyParcel.writeInt(reply);
            return true;
        }
    }

    @Test
    public void proxyMarshalsNewSessionAndWarmupOverTheBinder() throws Exception {
        RemoteService remote = new RemoteService();
        ICustomTabsService service = ICustomTabsService.Stub.asInterface(remote);
        assertSame(remote, service.asBinder());

        final Binder callbackBinder = new Binder();
        assertTrue(service.newSession(new ICustomTabsCallback() {
            @Override
            public IBinder asBinder() {
                return callbackBinder;
            }
        }));
        assertTrue(service.warmup(42L));
        remote.reply = 0;
        assertFalse(service.newSession(null));
        // received holds a code and then an argument for each call: newSession sent 3 with the
        // callback's binder, and warmup sent 2 with 42.
        assertEquals(List.of(3, callbackBinder, 2, 42L, 3), remote.received.subList(0, 5));
        // A null callback arrives as a null binder.
        assertNull(remote.received.get(5));
    }

    @Test
    public void asInterfaceGivesNullForNullAndTheLocalObjectInProcess() {
        assertNull(ICustomTabsService.Stub.asInterface(null));
        ICustomTabsService.Stub local = new ICustomTabsService.Stub() {
            @Override
            public boolean newSession(ICustomTabsCallback callback) {
                return true;
            }

            @Override
            public boolean warmup(long flags) {
                return true;
            }

            @Override
            public IBinder asBinder() {
                return this;
            }
        };
        // attachInterface registers the object under the descriptor, so asInterface returns it
        // directly instead of a proxy.
        local.attachInterface(local, DESCRIPTOR);
        assertSame(local, ICustomTabsService.Stub.asInterface(local));
    }
}
