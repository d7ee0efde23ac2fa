/*
 * Passes the binder, string and int unchanged to BaseProxy and adds nothing.
 */
package unnamed;

import android.os.IBinder;

public final class ServiceProxy extends BaseProxy {
    public ServiceProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
