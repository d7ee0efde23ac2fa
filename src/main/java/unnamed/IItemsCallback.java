/*
 * A Binder callback interface through which a remote caller passes a list of items; any call can
 * fail with RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface IItemsCallback extends IInterface {
    void notifyItems(List list) throws RemoteException;
}
