/*
 * Client proxy for a remote flag service. isEnabled sends transaction code 7 through the base
 * proxy, reads one int from the reply (nonzero meaning true) and recycles the reply before
 * returning.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteFlagProxy extends BaseProxy implements FlagService {
    public RemoteFlagProxy(final IBinder iBinder, final String s, final int n) {
        super(iBinder, s, n);
    }

    public final boolean isEnabled() throws RemoteException {
        final Parcel obtainParcel = this.obtainParcel();
        final Parcel transact = this.transact(obtainParcel, 7);
        final int marker = ParcelValues.initMarker;
        final boolean enabled = transact.readInt() != 0x0;
        transact.recycle();
        return enabled;
    }
}
