/*
 * Gives a remote IBinder the AccountAccessorInterface type by passing the binder, a string and an
 * int straight to BaseProxy.
 */
package unnamed;

import android.os.IBinder;

public final class BinderSession extends BaseProxy implements AccountAccessorInterface {

    public BinderSession(IBinder impl, String str, int i) {
        super(impl, str, i);
    }
}
