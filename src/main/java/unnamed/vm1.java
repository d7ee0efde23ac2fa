/*
 * Client-side binder proxy that forwards Room's multi-instance invalidation call by marshalling
 * the table names into a parcel and sending it to the remote binder e, which must be set before
 * use.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.room.IMultiInstanceInvalidationCallback;

public final class vm1 implements IMultiInstanceInvalidationCallback {

    public IBinder e;

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.e;
    }

    @Override // androidx.room.IMultiInstanceInvalidationCallback
    public final void onInvalidation(String[] strings) throws RemoteException {
        Parcel parcelObtain = Parcel.obtain();
        try {
            parcelObtain.writeInterfaceToken(IMultiInstanceInvalidationCallback.DESCRIPTOR);
            parcelObtain.writeStringArray(strings);
            // Transaction code 1 with no reply parcel and flag 1, which is FLAG_ONEWAY, so the
            // call does not wait for the remote side.
            this.e.transact(1, parcelObtain, null, 1);
        } finally {
            // Recycling in finally returns the parcel to the pool even when transact throws
            // RemoteException.
            parcelObtain.recycle();
        }
    }
}
