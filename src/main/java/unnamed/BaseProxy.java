/*
 * Gives binder proxies the two steps every call needs: a request parcel headed by the interface
 * token, and a transaction that recycles the request and returns the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Base of the client-side proxies of Play services binder interfaces. */
public abstract class BaseProxy implements IInterface {
    private final IBinder remote;
    private final String descriptor;
    /** Which interface variant the proxy was made for. */
    public final int kind;

    protected BaseProxy(IBinder remote, String descriptor, int kind) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.kind = kind;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /** A request parcel that starts with the interface descriptor. */
    protected final Parcel obtainParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /** Sends {@code data} as call {@code code}, recycles it and returns the reply, failing if the service threw. */
    protected final Parcel transact(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            // Flags 0 makes a two-way call that blocks until the service answers. readException
            // then rethrows any exception the service wrote into the reply. The caller owns the
            // returned reply and must recycle it.
            remote.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }
}
