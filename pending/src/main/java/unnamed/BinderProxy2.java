/*
 * A binder proxy that passes its binder, descriptor and code to BaseProxy unchanged.
 */
package unnamed;

import android.os.IBinder;

public final class BinderProxy2 extends BaseProxy implements BinderInterface {

    public BinderProxy2(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}
