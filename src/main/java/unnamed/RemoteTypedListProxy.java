/*
 * Binder proxy that sends a typed list to the remote side in one transaction.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public final class RemoteTypedListProxy extends BaseProxy implements IItemsCallback {
    public RemoteTypedListProxy(IBinder base, String interfaceName, int transactionIncludes) {
        super(base, interfaceName, transactionIncludes);
    }

    public final void notifyItems(List items) throws RemoteException {
        Parcel parcel = obtainParcel();
        parcel.writeTypedList(items);
        // The call uses the first user transaction code, and the reply parcel is recycled straight
        // away.
        transact(parcel, IBinder.FIRST_CALL_TRANSACTION).recycle();
    }
}
